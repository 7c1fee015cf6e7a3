// Stand-in for com.ms_square.etsyblur.AsyncPolicy (EtsyBlur library): the policy type a BlurConfig
// takes to choose between blurring on the calling thread or in the background. This stand-in does no
// blurring, so the policy is only carried along.
package com.ms_square.etsyblur;

public interface AsyncPolicy {
}
