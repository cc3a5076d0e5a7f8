package com.pelvavex.tiku.policemanexam.utils;

/**
 * The sign of a GET request: it is given nothing, so it is the MD5 hex digest of the empty text.
 */
public class SignFindUtil {

    public String getSign() {
        // The same on every call, since no input varies.
        return SignLoginUtil.md5("");
    }
}
