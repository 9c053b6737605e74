/*
 * Read-only content provider that answers a query with a one-column, one-row cursor holding one
 * account value. The URI path selects the access token, auth server URL, user id or API server
 * URL. On user builds, isCallerAllowed must pass first: the caller's UID has to map to an allowed
 * package whose first signing certificate equals one of two embedded certificates. Other build
 * types skip the check. Denied callers, missing account info and unknown paths all get a null
 * cursor, and the write methods do nothing.
 */
package com.samsung.android.bixby.agent.common.samsungaccount;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;

import java.util.ArrayList;
import java.util.List;

public class SaTokenProvider extends ContentProvider {

    /**
     * Build.TYPE is "user" on production builds; "userdebug" and "eng" builds let every caller
     * through.
     */
    private static final boolean isUserBuild = "user".equals(Build.TYPE);

    private static final UriMatcher uriMatcher;
    /**
     * Only these two package names can pass the signature check.
     */
    private static final List<String> allowedPackages = new ArrayList<String>() {{
        add("com.samsung.android.bixby.wakeup");
        add("com.samsung.android.bixby.service");
    }};

    /**
     * The Signature is built from hex text of an encoded certificate; equals compares the raw
     * bytes with the caller's certificate.
     */
    private static final Signature platformSignature = new Signature("308204d4308203bca003020102020900d20995a79c0daad6300d06092a864886f70d01010505003081a2310b3009060355040613024b52311430120603550408130b536f757468204b6f726561311330110603550407130a5375776f6e2043697479311c301a060355040a131353616d73756e6720436f72706f726174696f6e310c300a060355040b1303444d43311530130603550403130c53616d73756e6720436572743125302306092a864886f70d0109011616616e64726f69642e6f734073616d73756e672e636f6d301e170d3131303632323132323531325a170d3338313130373132323531325a3081a2310b3009060355040613024b52311430120603550408130b536f757468204b6f726561311330110603550407130a5375776f6e2043697479311c301a060355040a131353616d73756e6720436f72706f726174696f6e310c300a060355040b1303444d43311530130603550403130c53616d73756e6720436572743125302306092a864886f70d0109011616616e64726f69642e6f734073616d73756e672e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100c986384a3e1f2fb206670e78ef232215c0d26f45a22728db99a44da11c35ac33a71fe071c4a2d6825a9b4c88b333ed96f3c5e6c666d60f3ee94c490885abcf8dc660f707aabc77ead3e2d0d8aee8108c15cd260f2e85042c28d2f292daa3c6da0c7bf2391db7841aade8fdf0c9d0defcf77124e6d2de0a9e0d2da746c3670e4ffcdc85b701bb4744861b96ff7311da3603c5a10336e55ffa34b4353eedc85f51015e1518c67e309e39f87639ff178107f109cd18411a6077f26964b6e63f8a70b9619db04306a323c1a1d23af867e19f14f570ffe573d0e3a0c2b30632aaec3173380994be1e341e3a90bd2e4b615481f46db39ea83816448ec35feb1735c1f3020103a382010b30820107301d0603551d0e04160414932c3af70b627a0c7610b5a0e7427d6cfaea3f1e3081d70603551d230481cf3081cc8014932c3af70b627a0c7610b5a0e7427d6cfaea3f1ea181a8a481a53081a2310b3009060355040613024b52311430120603550408130b536f757468204b6f726561311330110603550407130a5375776f6e2043697479311c301a060355040a131353616d73756e6720436f72706f726174696f6e310c300a060355040b1303444d43311530130603550403130c53616d73756e6720436572743125302306092a864886f70d0109011616616e64726f69642e6f734073616d73756e672e636f6d820900d20995a79c0daad6300c0603551d13040530030101ff300d06092a864886f70d01010505000382010100329601fe40e036a4a86cc5d49dd8c1b5415998e72637538b0d430369ac51530f63aace8c019a1a66616a2f1bb2c5fabd6f313261f380e3471623f053d9e3c53f5fd6d1965d7b000e4dc244c1b27e2fe9a323ff077f52c4675e86247aa801187137e30c9bbf01c567a4299db4bf0b25b7d7107a7b81ee102f72ff47950164e26752e114c42f8b9d2a42e7308897ec640ea1924ed13abbe9d120912b62f4926493a86db94c0b46f44c6161d58c2f648164890c512dfb28d42c855bf470dbee2dab6960cad04e81f71525ded46cdd0f359f99c460db9f007d96ce83b4b218ac2d82c48f12608d469733f05a3375594669ccbf8a495544d6c5701e9369c08c810158");
    private static final Signature iotSignature = new Signature("3082040e308202f6a0030201020206017ce4114f86300d06092a864886f70d01010505003081bd310b3009060355040613024b52311a30180603550408131152657075626c6963206f66204b6f726561311330110603550407130a5375776f6e204369747931253023060355040a131c53616d73756e6720456c656374726f6e69637320436f2e204c74642e31273025060355040b131e4d6f62696c6520436f6d6d756e69636174696f6e7320427573696e657373312d302b0603550403132453616d73756e6720506c6174666f726d204b657920666f7220494f542064657669636573301e170d3231313130333034333135325a170d3431313130323135303030305a3081bd310b3009060355040613024b52311a30180603550408131152657075626c6963206f66204b6f726561311330110603550407130a5375776f6e204369747931253023060355040a131c53616d73756e6720456c656374726f6e69637320436f2e204c74642e31273025060355040b131e4d6f62696c6520436f6d6d756e69636174696f6e7320427573696e657373312d302b0603550403132453616d73756e6720506c6174666f726d204b657920666f7220494f54206465766963657330820122300d06092a864886f70d01010105000382010f003082010a0282010100b59bf685e92c3075041ec8952a511d23ea013c70af115d4aae07307cf86e7a7d9fd253cb405a394ce7767859f576ab7d5202210223e6f2ae2d52a9347933fadc9ff3396ffc784b68f2c106f6038a49b779f6221a1e5c1f636e96aacefec6ca460fe54b93d41ca6b16583411b6bf8eeae8014f8c46a1101445b9c42c3e2eee893d8c300e3ebab428e77a0d9f7acf7992c46649e6b8a206d249fda97978572428b38dbb7d71d715005080b7d3bcbc7280d321d299e09c8981eec7699a533049fff0c1c48f152fa16db0d1776dfe31db7735bb53633b6dc8f4b0c6effea9152d431ec48dbea09523fe1b0d3e1cb54b9e5e4b107ebae7b9d3b33dd1b77baedd9b0590203010001a3123010300e0603551d0f0101ff0404030205a0300d06092a864886f70d010105050003820101006fd7b92f463a1d2f5fc08dd3b06880a12afe76c80dc47f0113f06016de59a77859be19515c5b93285acb25e2701d832bef6fc4c489e081cffcd1fb3930420cf757eceb9b1f64cfe0ca705b00f73b7d0431aeb616085d3d1b392a41802e144acbf49d841ac9787988915446283d61cb4cc25272460a9d0717539f64feacb19042d027b3242f4332ee869f0d8254d514d9824f01b806470a637a124beb66ecf1ade20cbcac371c44b4595e9528c6b43dd3ae967c2d71134425d1684949b13f312b9c48f156c18431fb3d82b6f67bc04be8d1b4cf17042d91a0159471f90672e2f29e181ec106696de357b0c6398031c2806b5e8b4db606ee0d2e718a5a92218281");

    static {
        // URIs with another authority or path yield NO_MATCH (-1) and fall to query's default
        // branch; codes 17 to 20 are read only in query's switch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.samsung.android.bixby.agent.common.samsungaccount", "access_token", 18);
        uriMatcher.addURI("com.samsung.android.bixby.agent.common.samsungaccount", "auth_server_url", 17);
        uriMatcher.addURI("com.samsung.android.bixby.agent.common.samsungaccount", "user_id", 19);
        uriMatcher.addURI("com.samsung.android.bixby.agent.common.samsungaccount", "api_server_url", 20);
    }

    private boolean isCallerAllowed() {
        if (!isUserBuild) {
            return true;
        }

        // Inside a binder call this is the remote caller's UID; within the same process it is this
        // app's own UID.
        int callingUid = Binder.getCallingUid();
        PackageManager packageManager = getContext().getPackageManager();
        // A shared UID can map to several packages, so each one is tried; null means the UID is
        // unknown.
        String[] callingPkgs = packageManager.getPackagesForUid(callingUid);
        if (callingPkgs == null) {
            return false;
        }

        for (String callingPkg : callingPkgs) {
            if (allowedPackages.contains(callingPkg)) {
                try {
                    PackageInfo info = packageManager.getPackageInfo(callingPkg, PackageManager.GET_SIGNATURES);
                    // A package without signatures is skipped and the loop goes on to the next
                    // one.
                    if (info.signatures == null || info.signatures.length <= 0) {
                        continue;
                    }
                    // Only the first signer is compared, and it must equal either embedded
                    // certificate exactly.
                    if (platformSignature.equals(info.signatures[0]) || iotSignature.equals(info.signatures[0])) {
                        return true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that disappears between the two lookups is logged, and the loop
                    // continues.
                    LogModule.Common.errorWithThrowable("SaTokenProvider", "Package name not found", e);
                }
            }
        }
        return false;
    }

    @Override
    public boolean onCreate() {
        // No setup is done here; the context is stored lazily in query.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        LogModule.Common.info("SaTokenProvider", "query()");
        if (!isCallerAllowed()) {
            return null;
        }

        // If this process has not stored an application context yet, the provider's own context is
        // stored before SaHelper is asked for account info.
        if (ContextHolder.getContext() == null) {
            LogModule.Common.info("SaTokenProvider", "Application context is null");
            ContextHolder.setContext(getContext());
        }

        SaInfo SaInfo = SaHelper.getSaInfo();
        // No account info yields null, the same result a denied caller gets.
        if (SaInfo == null) {
            return null;
        }

        MatrixCursor matrixCursor = null;

        // For example, a query on the user_id path matches 19 and returns column "user_id" with a
        // single row holding SaInfo.getUserId().
        switch (uriMatcher.match(uri)) {
            case 18:
                matrixCursor = new MatrixCursor(new String[]{"access_token"});
                matrixCursor.addRow(new Object[]{SaInfo.getAuthToken()});
                break;
            case 17:
                matrixCursor = new MatrixCursor(new String[]{"auth_server_url"});
                matrixCursor.addRow(new Object[]{SaInfo.getAuthServerUrl()});
                break;
            case 19:
                matrixCursor = new MatrixCursor(new String[]{"user_id"});
                matrixCursor.addRow(new Object[]{SaInfo.getUserId()});
                break;
            case 20:
                matrixCursor = new MatrixCursor(new String[]{"api_server_url"});
                matrixCursor.addRow(new Object[]{SaInfo.getApiServerUrl()});
                break;
            // An unknown path leaves matrixCursor null, so null is returned.
            default:
                break;
        }

        return matrixCursor;
    }

    @Override
    public String getType(Uri uri) {
        // The provider is read-only: no MIME type, insert returns null, and delete and update
        // report 0 rows.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
}
