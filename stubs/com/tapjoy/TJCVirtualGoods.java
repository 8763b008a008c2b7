/* Stand-in for the Tapjoy SDK (not the service), written from the project's callers: the virtual-goods store (it sells nothing). */
package com.tapjoy;

public class TJCVirtualGoods {
    public interface TapjoyDownloadListener {
        void onDownLoad(VGStoreItem item);
    }
}
