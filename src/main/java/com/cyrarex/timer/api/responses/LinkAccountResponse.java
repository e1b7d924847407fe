package com.cyrarex.timer.api.responses;

/**
 * The answer to a link call. Its body is not read: the user info is fetched again afterwards.
 */
public class LinkAccountResponse {
}
