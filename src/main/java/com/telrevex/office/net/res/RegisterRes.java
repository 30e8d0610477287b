package com.telrevex.office.net.res;

/**
 * The data of a registration's answer; the app reads only whether it succeeded and its message.
 */
public class RegisterRes {
}
