package com.cyrarex.timer.api.responses;

/**
 * The answer to a delete call. Its body is not read.
 */
public class DeleteAccountResponse {
}
