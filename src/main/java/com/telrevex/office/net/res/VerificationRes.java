package com.telrevex.office.net.res;

/**
 * The data of a verification code request's answer; the app reads only whether it succeeded and its
 * message (the code itself goes to the user, not to the app).
 */
public class VerificationRes {
}
