/*
 * Immutable record of five response fields: uri, fid, refresh token, auth token and response code.
 * Equality checks each field in turn and counts two nulls as equal. hashCode mixes the same
 * fields, so equal objects hash alike.
 */
package app.installation;

public final class InstallationResponse {
	public final String uri;

	public final String fid;

	public final String refreshToken;

	public final AuthToken authToken;

	public final ResponseCode responseCode;

	public InstallationResponse(String uri, String fid, String refreshToken,
			AuthToken authToken, ResponseCode responseCode) {
		this.uri = uri;
		this.fid = fid;
		this.refreshToken = refreshToken;
		this.authToken = authToken;
		this.responseCode = responseCode;
	}

	@Override
	public boolean equals(Object obj) {
		// Identity shortcut: an object always equals itself without any field being compared.
		if (obj == this) {
			return true;
		}
		if (obj instanceof InstallationResponse) {
			InstallationResponse that = (InstallationResponse) obj;
			// A null field on one side matches only a null on the other; non-null fields use their
			// own equals, in the same order that hashCode uses.
			return (this.uri == null ? that.uri == null : this.uri
					.equals(that.uri))
					&& (this.fid == null ? that.fid == null : this.fid
							.equals(that.fid))
					&& (this.refreshToken == null ? that.refreshToken == null
							: this.refreshToken.equals(that.refreshToken))
					&& (this.authToken == null ? that.authToken == null
							: this.authToken.equals(that.authToken))
					&& (this.responseCode == null ? that.responseCode == null
							: this.responseCode.equals(that.responseCode));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash,
		// with null counting as 0. Overflow wraps silently in int arithmetic. Because the fields
		// are mixed in order, swapping the uri and fid values changes the result.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= (uri == null) ? 0 : uri.hashCode();
		h$ *= 1000003;
		h$ ^= (fid == null) ? 0 : fid.hashCode();
		h$ *= 1000003;
		h$ ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
		h$ *= 1000003;
		h$ ^= (authToken == null) ? 0 : authToken.hashCode();
		h$ *= 1000003;
		h$ ^= (responseCode == null) ? 0 : responseCode.hashCode();
		return h$;
	}

	@Override
	public String toString() {
		// Null fields print as the text null, and the trailing empty string adds nothing to the
		// output.
		return "InstallationResponse{" + "uri=" + uri + ", " + "fid=" + fid
				+ ", " + "refreshToken=" + refreshToken + ", " + "authToken="
				+ authToken + ", " + "responseCode=" + responseCode + "" + "}";
	}

}
