package com.appnext.banners;

/** Stand-in for the Appnext SDK (not served from a public repository): a banner request's options (none used). */
public class BannerAdRequest {
}
