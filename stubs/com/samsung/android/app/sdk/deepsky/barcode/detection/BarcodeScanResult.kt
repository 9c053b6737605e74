// Stand-in for a result type of the maker's vision (deepsky) barcode SDK, which no registry serves:
// the app calls none of its members; BarcodeEngine.process returns a list of them.
package com.samsung.android.app.sdk.deepsky.barcode.detection

class BarcodeScanResult
