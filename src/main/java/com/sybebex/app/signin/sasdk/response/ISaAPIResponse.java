/*
 * Callback contract for receiving API results as Bundles, one method per response kind.
 */
package com.sybebex.app.signin.sasdk.response;

import android.os.Bundle;

public interface ISaAPIResponse {
    public void handleGetEntryPointOfIdmResponse(Bundle result);
    public void handleCheckDomainResponse(Bundle result);
    public void handleResponse(Bundle result);
}
