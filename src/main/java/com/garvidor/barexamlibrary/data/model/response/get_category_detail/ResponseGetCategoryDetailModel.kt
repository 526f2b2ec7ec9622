package com.garvidor.barexamlibrary.data.model.response.get_category_detail

import com.garvidor.barexamlibrary.data.model.local.file_download.FileDownload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The details of one quiz: its texts, price, whether the user has bought it, its slider images,
 * its files and the link to share it.
 */
data class ResponseGetCategoryDetailModel(
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("uuid")
    val uuid: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("price")
    val price: String?,
    @Expose
    @SerializedName("is_buy")
    val isBuy: Boolean,
    @Expose
    @SerializedName("question_count")
    val questionCount: Int,
    @Expose
    @SerializedName("time")
    val time: Int,
    @Expose
    @SerializedName("share_link")
    val shareLink: String?,
    @Expose
    @SerializedName("sliders")
    val sliders: List<String>?,
    @Expose
    @SerializedName("files")
    val files: List<FileDownload>?
)
