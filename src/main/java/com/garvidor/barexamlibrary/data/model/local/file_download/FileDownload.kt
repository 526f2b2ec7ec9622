/*
 * Pairs a downloadable file's title and format with its url.
 */
package com.garvidor.barexamlibrary.data.model.local.file_download

data class FileDownload(
    val title:String,
    val format:String,
    val url:String
)
