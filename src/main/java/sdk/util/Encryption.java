/*
 * Builds the encrypted parameter string for a service request, and the code challenge for a code
 * verifier. encryptParams serializes the parameter object to JSON and derives a 128-bit AES key
 * with PBKDF2 from a SHA-256 hash of chkDoNum. It encrypts the JSON with AES-CBC under a random
 * IV, and encrypts the key with the RSA public key taken from the stored entry point response. The
 * four values are packed into a JSON object, then Base64-encoded and URL-encoded. SdkConfig must
 * already hold an entry point response before this is called.
 */
package sdk.util;

import android.util.Base64;

import com.sybebex.app.signin.sasdk.server.SvcParamVO;

import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

import org.apache.commons.codec.binary.Hex;
import org.json.JSONException;
import org.json.JSONObject;

public class Encryption {

    private static String toBase64(byte[] encrypted) {
        return new String(Base64.encode(encrypted, Base64.NO_WRAP));
    }

    public static String encryptParams(SvcParamVO paramVO, String deviceServerPkiEnabled) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {

        // The string is parsed as a number and used as the PBKDF2 iteration count, so "1000" gives
        // 1000 iterations; non-numeric input throws NumberFormatException.
        int pkiEnabled = Integer.parseInt(deviceServerPkiEnabled);

        String chkDoNum = SdkConfig.getInstance().getEntryPointResponse().getChkDoNum();
        String publicKeyString = SdkConfig.getInstance().getEntryPointResponse().getPkiPublicKey();
        // The public key arrives as the Base64 of an X.509-encoded key.
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(
                        publicKeyString, Base64.NO_WRAP)));

        String jsonParams = new GsonBuilder().create().toJson(paramVO);
        SdkLogger.logDebug("Encryption", "SvcParamVO params : " + jsonParams);
        byte[] derivedKey = generateDerivedKey(chkDoNum, pkiEnabled);
        String svcEncKY = rsaEncrypt(derivedKey, publicKey); // symmetric key
        // The array starts as zeros; aesEncrypt overwrites it in place with random bytes, so
        // svcEncIV must be computed after that call.
        byte[] bIv = new byte[16];
        String svcEncParam = aesEncrypt(derivedKey, bIv, jsonParams);
        String svcEncIV = new String(Hex.encodeHex(bIv));

        JSONObject jObj = new JSONObject();
        jObj.put("chkDoNum", chkDoNum);
        jObj.put("svcEncParam", svcEncParam);
        jObj.put("svcEncKY", svcEncKY);
        jObj.put("svcEncIV", svcEncIV);

        // Base64 output can contain '+', '/' and '=', which URL encoding turns into %2B, %2F and
        // %3D.
        String encParam = URLEncoder.encode(new String(Base64
                        .encode(jObj.toString().getBytes(), Base64.NO_WRAP),
                "UTF-8"), "UTF-8");

        return encParam;
    }

    /**
     * Hashes the verifier with SHA-256, then turns standard Base64 into the URL-safe alphabet with
     * no padding. For example, the 32-byte digest gives 44 characters ending in one '=', which
     * leaves 43. Returns null if hashing fails.
     */
    public static String generateCodeChallenge(String codeVerifier) {
        String codeChallenge = null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes("UTF-8"));
            codeChallenge = toBase64(digest)
                    .replaceAll("=", "")
                    .replaceAll("\\+", "-")
                    .replaceAll("/", "_");
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            SdkLogger.logErrorWithThrowable("Encryption", "Exception occurred during generateCodeChallenge", e);
        }

        SdkLogger.logDebug("Encryption", "code_verifier : " + codeVerifier);
        SdkLogger.logDebug("Encryption", "code_challenge : " + codeChallenge);
        return codeChallenge;
    }

    private static String rsaEncrypt(byte[] input, PublicKey key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The Base64 text of the key is encrypted rather than its raw bytes: 16 key bytes become
        // 24 ASCII characters, which must fit within the RSA PKCS#1 block.
        return new String(Base64.encode(cipher.doFinal(Base64.encode(input, Base64.NO_WRAP)), Base64.NO_WRAP), "UTF-8");
    }

    private static String aesEncrypt(byte[] key, byte[] bIv, String plainText) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The random IV fills the caller's array, so encryptParams can read the IV used here.
        SecureRandom r = new SecureRandom();

        r.nextBytes(bIv);
        IvParameterSpec iv = new IvParameterSpec(bIv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");     // "AES/CBC/PKCS5Padding"
        SecretKeySpec newKey = new SecretKeySpec(key, 0, key.length, "AES");
        cipher.init(Cipher.ENCRYPT_MODE, newKey, iv);

        // plainText is turned into bytes with the platform default charset.
        return new String(Base64.encode(cipher.doFinal(plainText.getBytes()), Base64.NO_WRAP), "UTF-8");
    }

    /**
     * The salt is 16 fresh random bytes on each call, so the same hashData and count give a
     * different key every time.
     */
    private static byte[] generateDerivedKey(String hashData, int count) {
        String shaData = hashSha256(hashData);
        SecureRandom sr = new SecureRandom();
        byte[] salt = new byte[16];
        sr.nextBytes(salt);

        return pbkdf2(shaData.toCharArray(), salt, count);
    }

    private static String hashSha256(String hashData) {
        String hashedStr = null;

        try {
            byte[] data = MessageDigest.getInstance("SHA-256").digest(hashData.getBytes("UTF-8"));
            // The Base64 text of the digest, not the raw bytes, becomes the PBKDF2 password.
            hashedStr = toBase64(data);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            SdkLogger.logErrorWithThrowable("Encryption", "Exception occurred during hashData", e);
        }

        return hashedStr;
    }

    /**
     * The third argument is passed to the generator as the iteration count.
     */
    private static byte[] pbkdf2(char[] password, byte[] salt, int pkiEnabled) {
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA256Digest());
        // setup the generator
        generator.init(
                PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(password), salt, pkiEnabled);
        // Asking for 128 bits yields a 16-byte key, which aesEncrypt uses as an AES-128 key.
        return ((KeyParameter) generator.generateDerivedParameters(128)).getKey();
    }


}
