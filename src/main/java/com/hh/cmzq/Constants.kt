/*
 * Shared constants: refresh and load-more codes, keys for web title, URL, login status and user
 * info, and the image-upload URL name with its token.
 */
package com.hh.cmzq

object Constants {
    const val CODE_REFRESH = 100
    const val CODE_LOAD_MORE = 200
    const val WEB_TITLE = "title"
    const val WEB_URL = "loadUrl"
    const val LOGIN_STATUS = "status"
    const val LOGIN = "login"
    const val URL_UPLOAD_IMAGE = "url_name:upload_image"
    const val UPLOAD_IMAGE_TOKEN = "YOUR_UPLOAD_IMAGE_TOKEN"

    const val USER_INFO = "userInfo"
}
