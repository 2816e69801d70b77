// Stand-in for the mediation SDK's side of a GDT adapter loader (the ad SDK is not available here): the slot's
// adn id, bid payload and bidding kind, and the calls through which an adapter reports its ads. The mediation
// SDK takes those reports; this stand-in drops them.
package com.bytedance.msdk.adapter.gdt.base;

import java.util.List;
import java.util.function.Function;

public class GdtAdLoader {
    public static final int CLIENT_BIDDING = 1;
    public static final int SERVER_BIDDING = 2;
    public static final int MULTI_BIDDING = 3;

    public final String adnId;
    public final String adm;
    public final int bidding;

    public GdtAdLoader(String adnId, String adm, int bidding) {
        this.adnId = adnId;
        this.adm = adm;
        this.bidding = bidding;
    }

    public boolean isServerBidding() {
        return bidding == SERVER_BIDDING;
    }

    public boolean isClientBidding() {
        return bidding == CLIENT_BIDDING;
    }

    public boolean isMultiBidding() {
        return bidding == MULTI_BIDDING;
    }

    public String getAdm() {
        return adm;
    }

    public String getAdnId() {
        return adnId;
    }

    public void notifyAdSuccess(List ads) {
    }

    public void notifyAdSuccess(Object ad, Function gmAd) {
    }

    public void notifyAdFailed(int code, String message) {
    }
}
