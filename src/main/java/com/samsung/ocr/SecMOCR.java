/*
 * Adapts a native OCR library to the MOCR base class. The native library is loaded when the class
 * loads, and a double-checked singleton hands out a shared instance. init turns its int argument
 * into an option array and calls the native initializer with a given or default model directory.
 * run and run_ARGB widen RGB input to RGBA8888, ask the native side to recognize the whole frame
 * into a ResultPage, copy that page into the caller's MOCRResult.Page and map the raw code through
 * ResultStatusMapper. An initialized flag, set only by a zero init result, gates recognition, so
 * init must succeed before run.
 */
package com.samsung.ocr;

import android.util.Log;

import com.samsung.android.ocr.MOCR;
import com.samsung.android.ocr.MOCRConstants;
import com.samsung.android.ocr.MOCRImage;
import com.samsung.android.ocr.MOCROptions;
import com.samsung.android.ocr.MOCRResult;

public class SecMOCR extends MOCR {
    private static final String LOG_TAG  = "SecMOCR";
    private static volatile SecMOCR instance;
    /**
     * Model directory used when init receives a null directory and whenever init(int) is called.
     */
    private static String modelDir = "/system/saiv/textrecognition/mocr/ocr_db/";

    /**
     * Set only when the native initializer returns 0 and cleared by closeEngine. While it is
     * false, recognize returns -1 without touching native code.
     */
    private       boolean initialized = false;

    /**
     * Logged at construction and on each recognize call. getVersion instead asks the native
     * library.
     */
    private final String  version     = "1.05";

    /**
     * The native methods are synchronized on this instance, like the Java wrappers, so calls on
     * the shared engine run one at a time.
     */
    private native synchronized void MOCR_Close();

    private native synchronized String MOCR_GetVersion();

    private native synchronized int MOCR_Init(String modelDir, int[] options);

    /**
     * Fills the given ResultPage. run passes the whole frame as the bounds 0, 0, width - 1, height
     * - 1.
     */
    private native synchronized int MOCR_RecognizeImage(final byte[] pixels, int width, int height,
                                                        int left, int top, int right, int bottom, int imageFormat, ResultPage result);
    static {
        // A load failure is only printed, so the class still initializes, and the first native
        // call then throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("mOCR.camera.samsung");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * After this call, recognize returns -1 until init succeeds again.
     */
    private synchronized void closeEngine() {
        MOCR_Close();
        initialized = false;
    }

    /**
     * Double-checked locking on the class, together with the volatile field, creates one shared
     * instance even when threads race. The constructor is still public, though.
     */
    public static SecMOCR getInstance() {
        if (instance == null) {
            synchronized (SecMOCR.class) {
                if (instance == null) {
                    instance = new SecMOCR();
                }
            }
        }
        return instance;
    }

    /**
     * Writes 0xFF after every third source byte. For w=2, h=1, the six bytes r0 g0 b0 r1 g1 b1
     * become r0 g0 b0 FF r1 g1 b1 FF. The output is sized w*h*4 but the loop walks the whole
     * input, so the input must be exactly w*h*3 bytes long.
     */
    private static byte[] rgbToRgba(byte[] rgbImage, int w, int h) {
        Log.i(LOG_TAG, "cvt format RGB2RGBA ");

        byte[] rgbaImage = new byte[w * h * 4];

        for (int i = 0, j = 0; i < rgbImage.length; ) {
            rgbaImage[j++] = rgbImage[i++];
            if (i % 3 == 0) {
                rgbaImage[j++] = (byte) 0xFF;
            }
        }

        return rgbaImage;
    }

    public SecMOCR() {
        Log.i(LOG_TAG, "Create new mocr engine instance," + "aar version:" + version);
    }

    /**
     * Ignores the options, so configuration reaches the engine only through the int passed to
     * init.
     */
    @Override
    protected void set_options(MOCROptions options) {
    }

    @Override
    protected int detect(byte[] image, int width, int height, MOCRConstants.MOCRPxlFmt format, MOCRResult.Page page) {
        throw new UnsupportedOperationException("Use run API when using Engine Type MOCR");
    }

    /**
     * Falls back to modelDir when langModelDir is null. It returns the raw native code, and the
     * caller maps it.
     */
    private synchronized int initEngine(String langModelDir, int[] globalFlag) {
        int res;
        if (langModelDir != null) {
            res = MOCR_Init(langModelDir, globalFlag);
        } else {
            res = MOCR_Init(modelDir, globalFlag);
        }

        if (res == 0) {
            initialized = true;
        } else {
            initialized = false;
        }
        return res;
    }
    /**
     * Same as initEngine, but always uses modelDir.
     */
    private synchronized int initEngineDefault(int[] globalFlag) {

        int res =  MOCR_Init(modelDir, globalFlag);

        if (res == 0) {
            initialized = true;
        } else {
            initialized = false;
        }
        return res;
    }


    /**
     * Returns -1 without a native call when the engine is not initialized or imageFormat is
     * outside 0 to 2. Otherwise it returns the native code. ResultStatusMapper turns -1 into
     * MOCRUnknownError.
     */
    private synchronized int recognize(byte[] imageBuf, int width, int height, int left, int top, int right, int bottom, int imageFormat, ResultPage resultPage) {
        Log.i(LOG_TAG, "recognizeImage start_" + version);
        int ret = -1;

        if (!initialized) {
            Log.e(LOG_TAG, "recognizeImage fail. Not initialize engine!");
            return ret;
        }
        if ((imageFormat >= 0) && (imageFormat <= 2)) {
            ret = MOCR_RecognizeImage(imageBuf, width, height, left, top, right, bottom, imageFormat, resultPage);
        } else {
            Log.e(LOG_TAG, "recognizeImage fail. Not support Image format:" + imageFormat);
            return ret;
        }
        return ret;
    }

    /**
     * Builds a fresh ResultPage for each call and recognizes the full frame. The page is copied
     * with scale 1.0 whatever res is, so the caller's page is filled even after a failure.
     */
    @Override
    protected int run(byte[] image, int width, int height, MOCRConstants.MOCRPxlFmt format, MOCRResult.Page page) {

        int res;
        ResultPage mOCRResultPage = new ResultPage();

        // RGB frames are widened to RGBA8888 first. Any other format is passed with its own value,
        // and recognize may still reject it.
        if (format == MOCRConstants.MOCRPxlFmt.RGB) {
            byte[] rgbaImage = SecMOCR.rgbToRgba(image, width, height);
            res = this.recognize(rgbaImage, width, height, 0, 0, width - 1, height - 1, MOCRConstants.MOCRPxlFmt.RGBA8888.getValue(), mOCRResultPage);
        } else {
            res = this.recognize(image, width, height, 0, 0, width - 1, height - 1, format.getValue(), mOCRResultPage);
        }

        SecMOCR.fillResult((float)(1.0), mOCRResultPage, page);
        return ResultStatusMapper.toMOCRStatus(res);
    }

    @Override
    public String getVersion() {
        return MOCR_GetVersion();
    }


    /**
     * A negative value yields null options, which skips native init and returns the mapping of -1,
     * MOCRUnknownError.
     */
    @Override
    protected int init(String langModelDir, int value) {
        int[] globalFlag = this.buildInitOptions(value);
        int res = -1;
        if (globalFlag != null) {
            res = this.initEngine(langModelDir, globalFlag);
        }
        return ResultStatusMapper.toMOCRStatus(res);
    }
    @Override
    protected int init(int value) {
        int[] globalFlag = this.buildInitOptions(value);
        int res = -1;

        if (globalFlag != null) {
            res = this.initEngineDefault(globalFlag);
        }

        return ResultStatusMapper.toMOCRStatus(res);
    }

    @Override
    protected void deinit() {
        closeEngine();
    }

    /**
     * Encodes the init value as the native option array: 0 gives {0} and a positive n gives {0,
     * n}. A negative value gives null, and both init overloads then fail without calling native
     * code.
     */
    int[] buildInitOptions(int ocrType) {
        if (ocrType < 0) {
            return null;
        } else if (ocrType == 0) {
            return new int[]{ocrType};
        } else {
            return new int[]{0, ocrType};
        }
    }


    /**
     * Follows the same flow as run, but reads size, format and bytes from the MOCRImage and passes
     * its scale on. RGB is recognized by comparing its int value with the image's format.
     */
    @Override
    protected int run_ARGB(MOCRImage image, MOCRResult.Page page)
    {
        int res;
        ResultPage mOCRResultPage = new ResultPage();
        int width = image.getWidth();
        int height = image.getHeight();
        int imageType = image.getImageFormat();
        if (imageType == MOCRConstants.MOCRPxlFmt.RGB.getValue()) {
            byte[] rgbaImage = SecMOCR.rgbToRgba(image.getByte(), width, height);
            res = this.recognize(rgbaImage, width, height, 0, 0, width - 1, height - 1, MOCRConstants.MOCRPxlFmt.RGBA8888.getValue(), mOCRResultPage);
        } else {
            res = this.recognize(image.getByte(), width, height, 0, 0, width - 1, height - 1, imageType, mOCRResultPage);
        }
        SecMOCR.fillResult(image.getScale(), mOCRResultPage, page);
        return ResultStatusMapper.toMOCRStatus(res);
    }
    /**
     * Both overloads without a language throw, so callers must use init(int) or init(String, int).
     */
    @Override
    protected int init() {
        throw new UnsupportedOperationException("Initialize without lang not supported for MOCR engine type");
    }

    @Override
    protected int init(String model) {
        throw new UnsupportedOperationException("Initialize without lang not supported for MOCR engine type");
    }

    @Override
    protected int detect_ARGB(MOCRImage image, MOCRResult.Page page) {
        throw new UnsupportedOperationException("Use run_ARGB API when using Engine Type MOCR");
    }

    public static class ResultBlock {

    }

    /**
     * Output object the native recognizer fills. fillResult copies blockCount from it.
     */
    public static class ResultPage {
        public ResultBlock[] blocks;
        public int blockCount;
    }


    /**
     * Copies blockCount into the caller's page and allocates a Block array of that length, so a
     * zero count leaves an empty array rather than null. A negative count would make the
     * allocation throw NegativeArraySizeException.
     */
    private static void fillResult(float scale, ResultPage mocrResultPage, MOCRResult.Page resultPage) {
        // A null native page leaves the caller's page untouched.
        if (mocrResultPage == null) {
            return;
        }

        Log.i(LOG_TAG, "blockCount: "+mocrResultPage.blockCount);

        resultPage.blockCount = mocrResultPage.blockCount;
        resultPage.blocks = new MOCRResult.Block[resultPage.blockCount];

        if (resultPage.blockCount == 0) {
            return;
        }

        if (mocrResultPage.blockCount > 0) {
            // ResultBlock carries no fields, so the first block cannot be reported
            ResultBlock firstBlock = mocrResultPage.blocks[0];
            throw new NullPointerException();
        }
    }

    /**
     * Maps the caller's language numbers to native ids through a fixed table, for example 2 gives
     * 41, 40 gives 5 and 70 gives 9. Any value without a case of its own returns -1.
     */
    @Override
    protected int cvtToLang(int lang) {
        int res = -1;
        switch (lang) {
            case 1:
                res = 0;
                break;
            case 2:
                res = 41;
                break;
            case 3:
                res = 30;
                break;
            case 4:
                res = 12;
                break;
            case 5:
                res = 13;
                break;
            case 6:
                res = 14;
                break;
            case 7:
                res = 15;
                break;
            case 8:
                res = 17;
                break;
            case 9:
                res = 18;
                break;
            case 10:
                res = 19;
                break;
            case 11:
                res = 1;
                break;
            case 12:
                res = 31;
                break;
            case 13:
                res = 2;
                break;
            case 14:
                res = 20;
                break;
            case 15:
                res = 32;
                break;
            case 16:
                res = 21;
                break;
            case 17:
                res = 33;
                break;
            case 18:
                res = 3;
                break;
            case 19:
                res = 22;
                break;
            case 20:
                res = 23;
                break;
            case 21:
                res = 34;
                break;
            case 22:
                res = 16;
                break;
            case 23:
                res = 24;
                break;
            case 24:
                res = 10;
                break;
            case 25:
                res = 25;
                break;
            case 26:
                res = 4;
                break;
            case 27:
                res = 26;
                break;
            case 28:
                res = 27;
                break;
            case 29:
                res = 28;
                break;
            case 30:
                res = 11;
                break;
            case 31:
                res = 39;
                break;
            case 32:
                res = 40;
                break;
            case 40:
                res = 5;
                break;
            // 50 shares the default branch, which breaks with res still -1. Its place in the
            // middle of the switch does not change the cases that follow it.
            case 50:
            default:
                break;
            case 51:
                res = 36;
                break;
            case 52:
                res = 42;
                break;
            case 53:
                res = 35;
                break;
            case 54:
                res = 38;
                break;
            case 55:
                res = 37;
                break;
            case 60:
                res = 6;
                break;
            case 70:
                res = 9;
        }

        return res;
    }


}
