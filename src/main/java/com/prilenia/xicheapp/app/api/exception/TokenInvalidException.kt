package com.prilenia.xicheapp.app.api.exception

import okhttp3.Response
import rxhttp.wrapper.exception.ParseException

/**
 * The body's code was NetUrl.NEED_LOGIN_CODE: the token is missing or expired.
 */
class TokenInvalidException(code: String, message: String?, response: Response) :
    ParseException(code, message, response)
