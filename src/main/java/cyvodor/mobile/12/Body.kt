package cyvodor.mobile.`12in`.model.subres

import com.google.gson.annotations.SerializedName

data class Body(
    @SerializedName("rows")
    val rows: List<Row>
)
