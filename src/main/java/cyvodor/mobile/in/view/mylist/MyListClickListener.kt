package cyvodor.mobile.`in`.view.mylist

import cyvodor.mobile.`in`.model.mylist.Item

/**
 * A tap on a my-list title, handed to the screen's function (Mylist passes one for opening and
 * one for removing a title).
 */
fun interface MyListClickListener {
    fun onClick(item: Item)

    fun onDeleteListClick(item: Item) = onClick(item)
}
