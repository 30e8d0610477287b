/*
 * The data of a login answer; the session token is read from userVo.token.
 */
package com.telrevex.office.net.res;

public class LoginRes {

    private UserVo userVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public static class UserVo {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
