/*
 * Loads a group's members when the view is created, adds a member from a typed mobile number, and
 * requests a paper or banner QR image built from that number, the stored phone, the group and the
 * stored operator and distributor ids. ObserveViewModel routes results back through LiveData:
 * members go to the list adapter, returned SVG is rendered into the QR image, and QR errors become
 * toasts.
 */
package cyvodor.mobile.`in`.view.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caverock.androidsvg.SVG
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.nio.channels.Channels
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.GroupMemberListAdapter
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel
import cyvodor.mobile.`in`.viewmodel.OTTViewModel

/**
 * Shows QR codes for the group identified by groupId and manages that group's member list. One
 * that the system recreates has no group, until the page that holds it fills its place anew.
 */
class QRCodeFragment(private val groupId: String = "") :
    Fragment(R.layout.fragment_q_r_code) {
    /**
     * Scoped to this fragment by ViewModelProvider(this), not shared with the host activity;
     * supplies QR images and errors.
     */
    private lateinit var viewModel: OTTViewModel
    private lateinit var grpViewModel: BrandHubViewModel
    protected lateinit var listadapter: GroupMemberListAdapter
    /**
     * Source of the stored phone, operator id and distributor id sent with each QR request.
     */
    private val helper=SharedPreferencesHelper()



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(OTTViewModel::class.java)
        grpViewModel = ViewModelProvider(this).get(BrandHubViewModel::class.java)
        listadapter = GroupMemberListAdapter()
        // Fired before ObserveViewModel attaches its observers; LiveData hands its latest value to
        // an observer when it is added, so the member list still reaches the adapter.
        grpViewModel.getGroupMembers(groupId)

        requireView().findViewById<MaterialButton>(R.id.add_btn).setOnClickListener {
            val txt =
                requireView().findViewById<TextInputLayout>(R.id.txt_box).editText!!.text
            // Only the trimmed length is checked, so any input of ten or more characters passes: "
            // 12345 " trims to 5 and is rejected, while an 11-character entry is accepted.
            if (txt.trim().length < 10) {
                Toast.makeText(
                    context,
                    "Please enter 10 digit mobile number",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                grpViewModel.saveGroupMembers(groupId,
                    txt.toString()
                )
                // Cleared only after a save is requested, so a rejected entry stays in the box for
                // editing.
                requireView().findViewById<TextInputLayout>(R.id.txt_box).editText!!.text.clear()
            }
        }
        val recy_mbrs = requireView().findViewById<RecyclerView>(R.id.members_recycle)
        recy_mbrs.adapter = listadapter
        recy_mbrs.layoutManager =
            LinearLayoutManager(recy_mbrs.context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<MaterialButton>(R.id.paper_btn).setOnClickListener {
            // Hides the previous QR and drops its drawable so a stale code is not shown while the
            // new one loads; INVISIBLE keeps the layout space until the bannerqr observer shows it
            // again.
            requireView().findViewById<ImageView>(R.id.qr_img).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.qr_img).setImageDrawable(null)
            // Joined as "typed|stored"; the box is not checked here, so an empty box sends "|"
            // followed by the stored phone.
            val msisdn=requireView().findViewById<TextInputLayout>(R.id.txt_box).editText?.text.toString()+"|"+ helper.getPhone()
            // Both buttons send the same values and differ only in the "paper" or "banner" kind;
            // the !! requires operator and distributor ids to be stored, else the click throws.
            viewModel.getBannerQR(
                "paper", msisdn,
                groupId,
                helper.getOperatorID()!!,
                helper.getDistributorId()!!
            )
        }
        requireView().findViewById<MaterialButton>(R.id.banner_btn).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.qr_img).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.qr_img).setImageDrawable(null)
            val msisdn=requireView().findViewById<TextInputLayout>(R.id.txt_box).editText?.text.toString()+"|"+ helper.getPhone()
            viewModel.getBannerQR(
                "banner", msisdn,
                groupId,
                helper.getOperatorID()!!,
                helper.getDistributorId()!!
            )
        }


        ObserveViewModel()

    }

    @Throws(IOException::class)
    fun downloadImageFromBuffer(inputStream: InputStream, saveAs: String) {

        val inputChannel  = Channels.newChannel(inputStream)
        val outputStream = Channels.newInputStream(inputChannel)
        val url = URL("")
        val conn: java.net.URLConnection = url.openConnection()
        conn.connect()
// buffer input stream
        val inputStream2 = conn.getInputStream()
        val buffer = ByteArray(inputStream2.available())
        inputStream2.read(buffer)
// buffer output stream
        val outStream = FileOutputStream(saveAs)
        outStream.write(buffer)
        outStream.close()
    }


    private fun ObserveViewModel() {

        // The emitted body is parsed as SVG and drawn into a bitmap of the document's declared
        // size, truncated to whole pixels (a width of 200.7 gives 200), not scaled to the view.
        viewModel.bannerqr.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            val inputStream: InputStream = it.byteStream()
            val svg: SVG = SVG.getFromInputStream(inputStream)
            val renderWidth = svg.documentWidth.toInt()
            val renderHeight = svg.documentHeight.toInt()
            val bitmap =
                Bitmap.createBitmap(renderWidth, renderHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            svg.renderToCanvas(canvas)
            requireView().findViewById<ImageView>(R.id.qr_img).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.qr_img).setImageBitmap(bitmap)
        })

        grpViewModel.grpMbrs.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            listadapter.getMbrList(it.data)
        })

        // Only OTTViewModel errors are observed; each shows its message in a short toast.
        viewModel.error.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
        })
    }

}
