package com.skt.Tmap;

import mapcore.AnimThread;
import mapcore.ApiKeyListener;
import mapcore.CachingEnabledSupplier;
import mapcore.CalloutRightButtonClickListener;
import mapcore.DrawState;
import mapcore.DrawTask;
import mapcore.FeatureFlags;
import mapcore.FlingRunnable;
import mapcore.GeoPoint;
import mapcore.GlRenderer;
import mapcore.IconLayer;
import mapcore.ItemLayer;
import mapcore.Layer;
import mapcore.LogoPosition;
import mapcore.MapConfig;
import mapcore.MapRenderer;
import mapcore.MapSource;
import mapcore.MapView;
import mapcore.MarkerClickListener;
import mapcore.MarkerLayer;
import mapcore.MemoryCache;
import mapcore.MultiTouchHelper;
import mapcore.PathData;
import mapcore.PathLayer;
import mapcore.PhPausableRunnable;
import mapcore.PlayerTask;
import mapcore.RouteLayer;
import mapcore.RoutingChangeListener;
import mapcore.TileFetcher;
import mapcore.TileLoader;
import mapcore.TrackCompleteRunnable;
import mapcore.TrackingThread;
import mapcore.Viewport;
import mapcore.WriteAdapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import apikey.MessageSupplier;

import mapmath.MapMath;

import screen.ViewCallback;

import threads.ExecutorHolder;

import tilecache.TileCache;

import tileconfig.TileServer;

import tilemath.TileMath;

import touch.EnabledCapsuleMapper;

import traffic.ConfigTree;

/**
 * The view registers itself as its own gesture, double-tap, sensor and surface-holder listener, so
 * the GestureDetector built in setInitMap and the SensorManager registrations in setCompassMode
 * call straight back into the methods of this class.
 */
public class TMapView
        extends GLSurfaceView
        implements MapView, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, SensorEventListener, SurfaceHolder.Callback {
    /**
     * Static, so every TMapView shares it; each construction overwrites it and sslTileUrl from the
     * bundled config.properties, and reloadMapConfig passes one of the two to TileServer depending
     * on httpsMode.
     */
    public static String tileUrl;
    public static String sslTileUrl;
    /**
     * Static fling tuning shared by all views: onFling divides the swipe distance by flingScale
     * and uses flingDuration as the base run time. The static initializer sets 5 and 60, and
     * setInitMap replaces them through setScrollAnimation(2) with 8 and 40.
     */
    public static int flingScale;
    public static int flingDuration;
    /**
     * Refers to either portraitBitmap or landscapeBitmap, whichever onLayout last matched to the
     * view's shape; getCaptureImage draws the view into captureCanvas and returns this bitmap, and
     * onDetachedFromWindow recycles the icon bitmaps only when it is non-null.
     */
    public Bitmap captureBitmap;
    public Bitmap landscapeBitmap;
    public Bitmap portraitBitmap;
    public Canvas captureCanvas;
    public Canvas portraitCanvas;
    public Canvas landscapeCanvas;
    /**
     * Last center accepted by clampCenter; when a pan would carry the screen past the allowed
     * limits on an axis, that axis of the center is put back to the value kept here.
     */
    public GeoPoint clampPoint;
    /**
     * Allowed geographic extent, seeded from MapMath at the initial zoom and rewritten by
     * clampCenter (as the union of MapMath's limits and the current screen corners) and by
     * clampViewport when a pinch ends.
     */
    public double minLatBound;
    public double minLonBound;
    public double maxLatBound;
    public double maxLonBound;
    /**
     * Sliding list of PlayerTask tiles: setArTile drops the entry at index 0 before appending, and
     * setSlideMode(false) empties it.
     */
    public final ArrayList slideTiles;
    public Context context;
    public TileCache tileCache;
    /**
     * When true, onDraw skips rendering and keeps requesting redraws; onDraw also resets it to
     * false if it can't query the running processes.
     */
    public boolean suspended;
    /**
     * Fractional zoom level. getZoom rounds it to the integer tile level used for tile
     * coordinates, and getTileSize stretches or shrinks tiles to cover the fraction, so at 15.3
     * zoom-15 tiles are drawn enlarged.
     */
    public float zoom;
    public double latitude;
    public double longitude;
    /**
     * Final and set to the same coordinate as the initial center, so getLocationPoint returns that
     * fixed point however the map is panned.
     */
    public final double locationLatitude;
    public final double locationLongitude;
    /**
     * Map rotation in degrees. setRotateAngle keeps rotateSin and rotateCos in step with it;
     * screenToTileX/Y, toScreenX/Y and computeBounds read only the cached pair, while drawLayers
     * and the DrawState read rotate itself, so the three have to be written together.
     */
    public float rotate;
    public float rotateSin;
    public float rotateCos;
    /**
     * Vertical anchor of the map center: 1 moves it to three quarters of the view height, any
     * other value keeps it at half height (see getCenterPointY).
     */
    public int mapPosition;
    public MapConfig mapConfig;
    public TileMath tileMath;
    /**
     * Layers sorted by ascending z-order, the order drawLayers paints them in; layerOrder maps
     * each added layer to its z-order so addLayer can find the insertion point.
     */
    public final ArrayList layers;
    public final HashMap layerOrder;
    public final Handler handler;
    public AnimThread animThread;
    public TrackingThread trackingThread;
    /**
     * Zoom captured when a second finger lands; scaleZoom adds the pinch's logarithmic delta to
     * this value rather than to the current zoom, so successive move events don't compound.
     */
    public float baseZoom;
    public GestureDetector gestureDetector;
    public MultiTouchHelper multiTouchHelper;
    public IconLayer iconLayer;
    public MarkerLayer markerLayer;
    public RouteLayer routeLayer;
    public ItemLayer poiLayer;
    public PathLayer pathLayer;
    public DisplayMetrics displayMetrics;
    /**
     * compassMode enables sensor-driven rotation; continueCompassMode keeps it on across a
     * single-finger release, which onTouchEvent otherwise treats as leaving compass mode.
     */
    public boolean compassMode;
    public boolean continueCompassMode;
    public int mapType;
    /**
     * Starts at 2 and is set back to 2 by setHttpsMode; setTileType changes it only while it holds
     * another value.
     */
    public int tileType;
    public Bitmap emptyTile;
    public Bitmap poweredByBitmap;
    /**
     * scrolling is raised by scaleZoom during a pinch and cleared by clampViewport or by the next
     * onSingleTapUp; while it is set, a single tap is parked in pendingTap and delivered by
     * onSingleTapConfirmed instead of immediately.
     */
    public boolean scrolling;
    public boolean pendingTap;
    public MapRenderer mapRenderer;
    /**
     * 0 while drawing normally, 1 while rendering is skipped because the app is in the background
     * or suspended, 2 on the first frame after that, when onDraw requests one extra redraw.
     */
    public int redrawState;
    /**
     * Largest height seen under an AT_MOST measure spec; onMeasure reports at least this much for
     * later AT_MOST specs, so the map keeps its height when the offered space shrinks.
     */
    public int maxMeasuredHeight;
    public LogoPosition logoPosition;
    /**
     * Holds the thread pool, the task list that DrawTask joins and the set of active tasks;
     * onDetachedFromWindow shuts the pool down and sets this field to null.
     */
    public ExecutorHolder executor;
    public boolean clusteringEnabled;
    /**
     * clusteringIcon and defaultIcon are loaded from assets in the first onLayout, can be replaced
     * through their setters and are recycled in onDetachedFromWindow.
     */
    public Bitmap clusteringIcon;
    public Bitmap defaultIcon;
    public boolean userScrollZoomEnabled;
    public SensorManager sensorManager;
    /**
     * Plain LinkedHashMap that drawLayers, getAllMarkerItem2 and onSingleTapUp guard by
     * synchronizing on the map itself; any other writer has to take the same lock.
     */
    public final LinkedHashMap markerItems;
    public final CopyOnWriteArrayList overlayItems;
    public int portraitLayoutWidth;
    public int portraitLayoutHeight;
    public int landscapeLayoutWidth;
    public int landscapeLayoutHeight;
    /**
     * -1 after construction and on each finger-down, 0 after setZoomLevel starts an animated zoom;
     * onDraw copies it into the DrawState for the renderer.
     */
    public int zoomMode;
    /**
     * Bitmap scale applied by loadBitmap to every asset: half the display density, raised to 1
     * when lower.
     */
    public float scale;
    /**
     * Multiplier on the 512-pixel source tile, derived from horizontal dpi in half steps;
     * getTileSize and updateMaxZoom both use it.
     */
    public float tileScale;
    public boolean renderInitialized;
    /**
     * Held by onDraw while it copies center, zoom and rotation into a DrawState and renders, and
     * by moveBy while it changes the center, so moveBy's update of latitude and longitude doesn't
     * interleave with a frame drawn here.
     */
    public final Object viewportLock;
    public boolean trafficInfoActive;
    public float trafficZoom;
    /**
     * Rectangle last requested for traffic data, the visible area widened by a fifth of its span
     * on each side; refreshTraffic skips a new request while zoom equals trafficZoom and the
     * screen stays inside it.
     */
    public GeoPoint trafficTopLeft;
    public GeoPoint trafficBottomRight;
    /**
     * Two-finger rotation state in degrees: startAngle is the pointer-to-pointer angle when the
     * second finger lands, currentAngle the latest one, and angleOffset the rotation accumulated
     * by earlier gestures.
     */
    public float startAngle;
    public float currentAngle;
    public float angleOffset;
    public boolean rotateEnabled;
    /**
     * 0 with no finger down, 1 after ACTION_DOWN, 3 once a second pointer goes down or up;
     * onScroll pans only in mode 1, and a release in mode 3 doesn't end compass mode.
     */
    public int touchMode;
    public long lastTouchTime;
    public float lastX;
    public float lastY;
    /**
     * Last per-event finger movement in pixels (previous minus current position), taken from
     * ACTION_MOVE; onFling uses its sign to orient the fling and its size as an alternative step.
     */
    public float flingVelX;
    public float flingVelY;
    public Thread flingThread;
    /**
     * Set true just before a running fling thread is interrupted (new touch, new fling or
     * setScrollAnimation) and back to false when a new fling starts.
     */
    public boolean flingInterrupted;
    public boolean multiTouch;
    public boolean flinging;
    /**
     * Accelerometer array from the previous compass update; onSensorChanged compares it with accel
     * to decide whether the device moved, which resets azimuthThreshold to 10.
     */
    public float[] prevAccel;
    public float lastAzimuth;
    public int azimuthThreshold;
    public float[] accel;
    public float[] magnetic;
    /**
     * Enables fling handling in onFling and, on finger release, the background task started in
     * place of an immediate refreshTraffic; setScrollAnimation(0) clears it.
     */
    public boolean scrollAnimation;
    /**
     * Makes reloadMapConfig pick sslTileUrl over tileUrl; setInitMap sets it to true before the
     * first reload.
     */
    public boolean httpsMode;

    /**
     * defStyle isn't passed to the superclass. The defaults here duplicate those of the
     * two-argument constructor, so a changed default has to be made in both; setInitMap, called
     * last, reads zoom, latitude and longitude from them.
     */
    public TMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        slideTiles = new ArrayList();
        suspended = false;
        zoom = 15.0f;
        // Initial center, matched by the coordinate and zoom 15 that setInitMap gives MapRenderer,
        // so onTouchEvent sees no change to push to the renderer until the map actually moves.
        latitude = 37.566474d;
        longitude = 126.985022d;
        locationLatitude = 37.566474d;
        locationLongitude = 126.985022d;
        rotate = 0.0f;
        rotateSin = 0.0f;
        rotateCos = 1.0f;
        mapPosition = 0;
        mapConfig = null;
        tileMath = null;
        layers = new ArrayList();
        layerOrder = new HashMap();
        handler = new Handler();
        animThread = null;
        trackingThread = null;
        baseZoom = 0.0f;
        gestureDetector = null;
        multiTouchHelper = null;
        iconLayer = null;
        markerLayer = null;
        routeLayer = null;
        poiLayer = null;
        pathLayer = null;
        displayMetrics = null;
        compassMode = false;
        continueCompassMode = false;
        mapType = 0;
        tileType = 2;
        emptyTile = null;
        poweredByBitmap = null;
        scrolling = false;
        pendingTap = false;
        mapRenderer = null;
        redrawState = 0;
        maxMeasuredHeight = 0;
        logoPosition = LogoPosition.POSITION_BOTTOMRIGHT;
        new ArrayList<>();
        executor = null;
        clusteringEnabled = false;
        clusteringIcon = null;
        defaultIcon = null;
        userScrollZoomEnabled = false;
        sensorManager = null;
        markerItems = new LinkedHashMap();
        overlayItems = new CopyOnWriteArrayList();
        portraitLayoutWidth = 0;
        portraitLayoutHeight = 0;
        landscapeLayoutWidth = 0;
        landscapeLayoutHeight = 0;
        zoomMode = -1;
        scale = 0.0f;
        tileScale = 1.0f;
        renderInitialized = false;
        viewportLock = new Object();
        trafficInfoActive = false;
        trafficZoom = 0.0f;
        trafficTopLeft = null;
        trafficBottomRight = null;
        startAngle = 0.0f;
        currentAngle = 0.0f;
        angleOffset = 0.0f;
        rotateEnabled = false;
        new RectF();
        new RectF();
        new Rect();
        new RectF();
        new Rect();
        touchMode = 0;
        lastTouchTime = 0L;
        lastX = 0.0f;
        lastY = 0.0f;
        flingVelX = 0.0f;
        flingVelY = 0.0f;
        flingThread = null;
        flingInterrupted = false;
        multiTouch = false;
        flinging = false;
        prevAccel = new float[]{0.0f, 0.0f, 0.0f};
        lastAzimuth = 0.0f;
        azimuthThreshold = 10;
        accel = null;
        magnetic = null;
        scrollAnimation = false;
        httpsMode = false;
        setInitMap(context);
    }

    /**
     * Same defaults as the three-argument constructor, then setInitMap; this is the form a layout
     * inflater calls.
     */
    public TMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slideTiles = new ArrayList();
        suspended = false;
        zoom = 15.0f;
        latitude = 37.566474d;
        longitude = 126.985022d;
        locationLatitude = 37.566474d;
        locationLongitude = 126.985022d;
        rotate = 0.0f;
        rotateSin = 0.0f;
        rotateCos = 1.0f;
        mapPosition = 0;
        mapConfig = null;
        tileMath = null;
        layers = new ArrayList();
        layerOrder = new HashMap();
        handler = new Handler();
        animThread = null;
        trackingThread = null;
        baseZoom = 0.0f;
        gestureDetector = null;
        multiTouchHelper = null;
        iconLayer = null;
        markerLayer = null;
        routeLayer = null;
        poiLayer = null;
        pathLayer = null;
        displayMetrics = null;
        compassMode = false;
        continueCompassMode = false;
        mapType = 0;
        tileType = 2;
        emptyTile = null;
        poweredByBitmap = null;
        scrolling = false;
        pendingTap = false;
        mapRenderer = null;
        redrawState = 0;
        maxMeasuredHeight = 0;
        logoPosition = LogoPosition.POSITION_BOTTOMRIGHT;
        new ArrayList<>();
        executor = null;
        clusteringEnabled = false;
        clusteringIcon = null;
        defaultIcon = null;
        userScrollZoomEnabled = false;
        sensorManager = null;
        markerItems = new LinkedHashMap();
        overlayItems = new CopyOnWriteArrayList();
        portraitLayoutWidth = 0;
        portraitLayoutHeight = 0;
        landscapeLayoutWidth = 0;
        landscapeLayoutHeight = 0;
        zoomMode = -1;
        scale = 0.0f;
        tileScale = 1.0f;
        renderInitialized = false;
        viewportLock = new Object();
        trafficInfoActive = false;
        trafficZoom = 0.0f;
        trafficTopLeft = null;
        trafficBottomRight = null;
        startAngle = 0.0f;
        currentAngle = 0.0f;
        angleOffset = 0.0f;
        rotateEnabled = false;
        new RectF();
        new RectF();
        new Rect();
        new RectF();
        new Rect();
        touchMode = 0;
        lastTouchTime = 0L;
        lastX = 0.0f;
        lastY = 0.0f;
        flingVelX = 0.0f;
        flingVelY = 0.0f;
        flingThread = null;
        flingInterrupted = false;
        multiTouch = false;
        flinging = false;
        prevAccel = new float[]{0.0f, 0.0f, 0.0f};
        lastAzimuth = 0.0f;
        azimuthThreshold = 10;
        accel = null;
        magnetic = null;
        scrollAnimation = false;
        httpsMode = false;
        setInitMap(context);
    }

    /**
     * Reads properties/config.properties from the app's assets; on an IOException it logs and
     * returns null, and the finally block closes the stream on both paths.
     */
    public static Properties loadConfig(Context context) {
        InputStream is = null;
        try {
            is = context.getAssets().open("properties/config.properties");
            Properties props = new Properties();
            props.load(is);
            return props;
        } catch (IOException e) {
            Log.e("IOException occur", e.toString());
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("IOException occur", e.toString());
                }
            }
        }
    }

    /**
     * Angular distance between two headings in degrees. When the plain difference exceeds 180 it
     * measures the other way round the circle, adding 1 in that branch: a=350 and b=10 give a
     * difference of 340, which becomes 10 + 1 + (360 - 350) = 21, while a=10 and b=30 give 20.
     */
    public static float angleDiff(float a, float b) {
        float diff = Math.abs(b - a);
        if (diff > 180.0f) {
            if (b > a) {
                diff = a + 1.0f + (360.0f - b);
            } else {
                diff = b + 1.0f + (360.0f - a);
            }
        }
        return diff;
    }

    /**
     * Keeps slideTiles as a sliding window: the entry at index 0 is removed before the new tile is
     * appended at the end.
     */
    private void setArTile(PlayerTask arTile) {
        ArrayList tiles = slideTiles;
        if (tiles.size() > -1) {
            tiles.remove(0);
        }
        tiles.add(arTile);
    }

    private void setContinueCompassMode(boolean continueCompassMode) {
        this.continueCompassMode = continueCompassMode;
    }

    /**
     * Runs once from each constructor, and its order matters: scale and tileScale must be computed
     * before loadBitmap and the tile cache use them, mapRenderer must be assigned before
     * reloadMapConfig writes into it, and reloadMapConfig must run before updateMaxZoom writes
     * mapConfig.minZoom.
     */
    private void setInitMap(Context context) {
        this.context = context;
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        screenFilter.addAction("android.intent.action.SCREEN_ON");
        new ViewCallback(this, 5);
        this.getHolder().addCallback(this);
        this.setFocusable(true);
        // HTTPS is on by default, so the first reloadMapConfig below selects sslTileUrl.
        this.httpsMode = true;
        // loadConfig is called separately for each key, so the properties file is opened twice.
        tileUrl = loadConfig(context).getProperty("tileUrl");
        sslTileUrl = loadConfig(context).getProperty("sslTileUrl");
        // Seeds clampCenter's fallback with the initial center, so a first pan that is blocked at
        // the limits returns there.
        clampPoint = new GeoPoint(latitude, longitude);
        // display is fetched only while displayMetrics is still null, which the constructors
        // guarantee at this point; it is read again further down for the screen size passed to
        // updateMaxZoom.
        Display display = null;
        if (this.displayMetrics == null) {
            this.displayMetrics = new DisplayMetrics();
            display = ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            display.getMetrics(this.displayMetrics);
        }
        tileScale = 1.0f;
        // Half the display density, raised to 1 when lower: density 3.0 gives 1.5, density 1.5
        // gives 0.75, which becomes 1.0.
        scale = displayMetrics.density / 2.0f;
        if (scale < 1.0f) {
            scale = 1.0f;
        }
        // Horizontal dpi divided by 256, rounded down to a multiple of 0.5 and at least 1: xdpi
        // 420 gives 1.64, whole part 1 with remainder 0.64, so 1.5; xdpi 300 gives 1.17, so 1.0;
        // xdpi 200 gives 0.78, so 1.0.
        float dpiScale = displayMetrics.xdpi / 256.0f;
        if (dpiScale >= 1.0f) {
            float wholeScale = (int) dpiScale;
            if (dpiScale - wholeScale >= 0.5) {
                tileScale = wholeScale + 0.5f;
            } else {
                tileScale = wholeScale;
            }
        } else {
            tileScale = 1.0f;
        }
        if (tileScale < 1.0f) tileScale = 1.0f;
        TileMath.init(context);
        // Core size equals the processor count, with a 25-second keep-alive. A ThreadPoolExecutor
        // adds threads beyond the core only when its queue refuses work, and an unbounded
        // LinkedBlockingQueue accepts it, so extra tasks wait in the queue rather than growing the
        // pool toward 18 threads.
        ExecutorHolder executor = new ExecutorHolder();
        executor.executor = null;
        executor.tasks = new ArrayList();
        executor.activeTasks = null;
        int processorCount = Runtime.getRuntime().availableProcessors();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(processorCount, 18, 25L, timeUnit, linkedBlockingQueue);
        executor.executor = threadPoolExecutor;
        // A rejected task runs on the thread that submitted it, unless the pool has been shut down
        // (as onDetachedFromWindow does), in which case CallerRunsPolicy discards it.
        threadPoolExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        // Wrapped with Collections.synchronizedSet so individual add and remove calls are
        // synchronized; iterating the set still has to hold its lock.
        executor.activeTasks = Collections.synchronizedSet(new HashSet());
        this.executor = executor;
        Context context2 = this.context;
        String packageName = context2.getPackageName();
        ExecutorHolder executorHolder = this.executor;
        {
            // The tile cache and the renderer created below receive the same ExecutorHolder.
            TileCache tileCache = new TileCache();
            tileCache.cachePath = null;
            tileCache.cacheMode = 4;
            tileCache.memoryCache = null;
            tileCache.pendingKeys = new ArrayList();
            tileCache.keyBuilder = new StringBuilder(40);
            tileCache.executorHolder = executorHolder;
            {
                String cachePath = android.support.v4.media.c_2.q("/data/data/", packageName, "/skttiles_hd");
                tileCache.cachePath = cachePath;

                WindowManager windowManager = (WindowManager) context2.getSystemService(Context.WINDOW_SERVICE);
                Point point = new Point();
                windowManager.getDefaultDisplay().getSize(point);
                int width = point.x;
                int height = point.y;
                // Memory cache capacity from the longer screen side: c = ceil(side / 1024), then
                // ((2c + 1) * 4) squared times 1024. For a 1080 x 2400 screen c = 3, the side
                // factor is 28 and MemoryCache receives 1024 * 784 = 802,816.
                double ceil = Math.ceil((width < height ? (double) height : width) / 1024.0);
                double cacheSide = (ceil + ceil + 1.0) * 4.0;
                tileCache.memoryCache = new MemoryCache((int) (1024.0 * cacheSide * cacheSide));
                // The cache starts empty on each construction: memory entries are cleared and each
                // entry listed directly inside the disk cache directory is deleted; File.delete
                // fails without an exception for a non-empty subdirectory.
                tileCache.clear();

                File file = new File(cachePath);

                if (file.isDirectory() && file.listFiles() != null && file.listFiles().length > 0) {
                    File[] listFiles = file.listFiles();
                    for (File cachedFile : listFiles) {
                        cachedFile.delete();
                    }
                }
            }
            ((ArrayList) tileCache.pendingKeys).clear();
            this.tileCache = tileCache;

            // MapRenderer initialization
            MapRenderer renderer = new MapRenderer();
            renderer.mapView = null;
            renderer.executorHolder = null;
            renderer.tileCache = null;
            renderer.tileMath = null;
            renderer.mapConfig = null;
            renderer.tileList = new ArrayList();
            // With preloadDisabled true, the TileLoader branch in onTouchEvent's release handling
            // is skipped; only the renderer's center and zoom are updated there.
            renderer.preloadDisabled = true;
            renderer.maxTiles = 8;
            renderer.tileMargin = 2;
            renderer.zoom = 15;
            // Same starting coordinate and zoom as the view's defaults.
            renderer.latitude = 37.566474d;
            renderer.longitude = 126.985022d;
            renderer.viewport = null;
            renderer.backBuffer = null;
            renderer.frontBuffer = null;
            renderer.visibleTiles = new ArrayList();
            new ArrayList<>();
            renderer.tileLoader = null;
            renderer.pendingViewport = null;
            renderer.backgroundPaint = null;
            renderer.bitmapPaint = null;
            renderer.width = 0;
            renderer.height = 0;
            renderer.emptyBitmap = null;
            renderer.mapView = this;
            renderer.executorHolder = executorHolder;
            renderer.tileCache = tileCache;
            // defaultBackground stays true until setTMapBackgroundColor replaces the white fill
            // colour.
            renderer.defaultBackground = true;

            Paint fillPaint = new Paint();
            renderer.backgroundPaint = fillPaint;
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(Color.WHITE);
            Paint blackPaint = new Paint();
            blackPaint.setColor(Color.BLACK);
            blackPaint.setStyle(Paint.Style.FILL);
            blackPaint.setAntiAlias(true);
            Paint borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.rgb(60, 60, 60));
            borderPaint.setStrokeWidth(2.0f);
            borderPaint.setAntiAlias(true);
            // Bitmap filtering is switched on for the renderer's bitmap paint, which smooths
            // bitmaps drawn at a scaled size.
            renderer.bitmapPaint = new Paint();
            renderer.bitmapPaint.setFilterBitmap(true);

            // The DrawTask is added to the holder's task list here rather than submitted to the
            // pool.
            DrawTask drawTask = new DrawTask(renderer);
            ((ArrayList) executorHolder.tasks).add(drawTask);
            // Relies on scale computed above; loadBitmap can't move ahead of the density
            // calculation.
            renderer.emptyBitmap = this.loadBitmap("empty.png");

            this.mapRenderer = renderer;
        }

        this.setClickable(true);
        this.setLongClickable(true);
        this.setFocusable(true);

        // The animator keeps this view both as its view and as its listener; setRotate,
        // setZoomLevel and onDoubleTap drive it, and each new touch sets its stopped flag.
        AnimThread anim = new AnimThread();
        anim.enabled = true;
        anim.zoomMode = -1;
        anim.thread = null;
        anim.listener = null;
        anim.targetRotate = 0.0f;
        anim.view = null;
        anim.frame = 0;
        anim.zooming = false;
        anim.rotateFrame = 0;
        new ArrayList<>();
        anim.view = this;
        this.animThread = anim;
        anim.listener = this;
        Context context3 = this.getContext();
        // The detector calls back into this view for scroll, fling and taps and, after
        // setOnDoubleTapListener, double taps; MultiTouchHelper supplies the reflective pointer
        // accessors used for pinch zoom in onTouchEvent.
        this.gestureDetector = new GestureDetector(context3, this);
        this.getContext();
        this.multiTouchHelper = new MultiTouchHelper(this);
        this.gestureDetector.setOnDoubleTapListener(this);
        // Display metrics are read a second time here, replacing the object filled earlier.
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        this.displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(this.displayMetrics);
        this.baseZoom = zoom;
        // Sets mapConfig and tileMath and copies both into mapRenderer; updateMaxZoom and
        // getMinimumShownMapZoom dereference mapConfig, so this call must stay ahead of them.
        this.reloadMapConfig();
        this.setWillNotDraw(false);
        // Mode 2 sets flingScale 8 and flingDuration 40 and enables fling animation; bufferStep 1
        // is a static renderer setting shared by every view in the process.
        this.setScrollAnimation(2);
        this.setBufferStep(1);
        String modelName = Build.MODEL;
        Log.d("slsolution", "Build.MODEL : " + modelName);
        Log.d("slsolution", "Build.VERSION.SDK_INT : " + Build.VERSION.SDK_INT);
        // A model name containing the given substring gets a software layer and a tile cache limit
        // of 200; other models get a hardware layer and 400. TileMath.maxCacheSize is static, so
        // the last view to initialize sets it for the process.
        if (modelName.indexOf("LM-G7") > -1) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            TileMath.maxCacheSize = 200;
        } else {
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            TileMath.maxCacheSize = 400;
        }
        Point size = new Point();
        // display is non-null here because displayMetrics was still null when it was fetched; the
        // full screen size, not the view size, sets the first minimum zoom.
        display.getSize(size);
        this.updateMaxZoom(size.x, size.y);
        {
            // Layers go in with z-orders 5 to 11 and addLayer keeps them sorted, so the icon layer
            // is drawn first and the POI item layer last; only some of them are also kept in
            // fields.
            IconLayer iconLayer = new IconLayer();
            iconLayer.position = null;
            iconLayer.paint = null;
            iconLayer.accuracyPaint = null;
            iconLayer.sightBitmap = null;
            iconLayer.iconRect = null;
            iconLayer.matrix = null;
            iconLayer.icon = null;
            iconLayer.iconVisible = false;
            iconLayer.sightVisible = false;
            this.iconLayer = iconLayer;
            this.addLayer(iconLayer, 5.0f);
        }
        {
            // This marker layer and the item layer after it are reachable only through layers;
            // markerLayer refers to the next marker layer, the one clearTrafficCache empties.
            MarkerLayer markerLayer = new MarkerLayer(0);
            markerLayer.items = new LinkedHashMap();
            markerLayer.paint = null;
            markerLayer.textPaint = null;
            markerLayer.bitmap = null;
            markerLayer.rect = null;
            this.addLayer(markerLayer, 6.0f);
        }
        {
            ItemLayer itemLayer = new ItemLayer(1);
            itemLayer.items = new LinkedHashMap();
            itemLayer.paint = null;
            this.addLayer(itemLayer, 7.0f);
        }
        {
            MarkerLayer trafficLayer = new MarkerLayer(1);
            trafficLayer.items = new LinkedHashMap();
            trafficLayer.paint = null;
            trafficLayer.textPaint = null;
            trafficLayer.bitmap = null;
            trafficLayer.rect = null;
            // The field points at this instance, whose items clearTrafficCache removes.
            this.markerLayer = trafficLayer;
            this.addLayer(trafficLayer, 8.0f);
        }
        {
            Context ctx = this.context;
            PathLayer pathLayer = new PathLayer();
            pathLayer.pathData = new PathData();
            // Path drawing follows map rotation until setPathRotate changes it.
            pathLayer.rotate = true;
            pathLayer.paint = null;
            pathLayer.context = ctx;
            this.pathLayer = pathLayer;
            this.addLayer(pathLayer, 9.0f);
        }
        {
            Context ctx = this.context;
            RouteLayer routeLayer = new RouteLayer();
            routeLayer.routes = new LinkedHashMap();
            routeLayer.markers = new LinkedHashMap();
            routeLayer.linePaint = null;
            routeLayer.pointPaint = null;
            new ArrayList<>();
            routeLayer.startBitmap = null;
            routeLayer.endBitmap = null;
            routeLayer.passBitmap = null;
            routeLayer.path = null;
            routeLayer.rect = null;
            routeLayer.matrix = null;
            routeLayer.context = ctx;
            this.routeLayer = routeLayer;
            this.addLayer(routeLayer, 10.0f);
        }
        {
            ItemLayer itemLayer = new ItemLayer(0);
            itemLayer.items = new ArrayList();
            itemLayer.paint = null;
            new ArrayList<>();
            this.poiLayer = itemLayer;
            this.addLayer(itemLayer, 11.0f);
        }
        this.sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);

        // Bounds start at MapMath's limits for the initial zoom; clampCenter and clampViewport
        // replace them as the map moves.
        this.minLatBound = MapMath.minLatitude(this.zoom);
        this.minLonBound = MapMath.minLongitude(this.zoom);
        this.maxLatBound = MapMath.maxLatitude(this.zoom);
        this.maxLonBound = MapMath.maxLongitude(this.zoom);
    }

    /**
     * Insertion sort by z-order: the scan stops at the first layer whose order is greater, so
     * equal orders keep insertion order. With orders 5, 6 and 8 present, adding 7 inserts at index
     * 2. attach runs before the list changes; adding the same layer twice lists it twice while
     * layerOrder keeps only the later order.
     */
    public final void addLayer(Layer layer, float zOrder) {
        int index = 0;
        ArrayList layers = this.layers;
        while (true) {
            int count = layers.size();
            if (index >= count) {
                break;
            }
            float otherOrder = (Float) this.layerOrder.get(layers.get(index));
            if (otherOrder > zOrder) break;
            ++index;
        }
        layer.attach(this);
        layers.add(index, layer);
        this.layerOrder.put(layer, zOrder);
    }

    /**
     * Rotates a screen offset by the current angle and converts it to tile units with x' = x cos +
     * y sin. At rotate 0 with a 512-pixel tile, a 256-pixel offset is 0.5 tiles; at rotate 90 the
     * vertical offset (0, 100) gives x' = 100 / tileSize.
     */
    public final float screenToTileX(float screenX, float screenY) {
        float rotScreenX = screenX * rotateCos;
        float rotScreenXY = rotScreenX + screenY * rotateSin;
        return rotScreenXY / getTileSize();
    }

    /**
     * Companion of screenToTileX with y' = -x sin + y cos; together they undo the rotation
     * toScreenX and toScreenY apply, which is what lets screenToGeo invert those two.
     */
    public final float screenToTileY(float screenX, float screenY) {
        float rotScreenMX = -rotateSin * screenX;
        float rotScreenXY = rotScreenMX + screenY * rotateCos;
        return rotScreenXY / getTileSize();
    }

    /**
     * Maps each corner of rect, less the offset, into tile units and takes the minima and maxima,
     * giving the axis-aligned tile box that covers the rotated screen rectangle, shifted by tileX
     * and tileY.
     */
    public final void computeBounds(Rect rect, float offsetX, float offsetY, float tileX, float tileY, RectF bounds) {
        float n11 = screenToTileX(rect.left - offsetX, rect.top - offsetY);
        float n13 = screenToTileX(rect.left - offsetX, rect.bottom - offsetY);
        float n15 = screenToTileX(rect.right - offsetX, rect.top - offsetY);
        float n17 = screenToTileX(rect.right - offsetX, rect.bottom - offsetY);
        float n12 = screenToTileY(rect.left - offsetX, rect.top - offsetY);
        float n14 = screenToTileY(rect.left - offsetX, rect.bottom - offsetY);
        float n16 = screenToTileY(rect.right - offsetX, rect.top - offsetY);
        float n18 = screenToTileY(rect.right - offsetX, rect.bottom - offsetY);
        float left = Math.min(Math.min(n11, n13), Math.min(n15, n17)) + tileX;
        float right = Math.max(Math.max(n11, n13), Math.max(n15, n17)) + tileX;
        float top;
        float bottom;
        // When the config's tileOrigin is 0 or less the Y axis runs the other way, so the negated
        // extremes supply bottom and top.
        if (mapConfig != null && mapConfig.tileOrigin <= 0) {
            bottom = -Math.min(Math.min(n12, n14), Math.min(n16, n18)) + tileY;
            top = -Math.max(Math.max(n12, n14), Math.max(n16, n18)) + tileY;
        } else {
            top = Math.min(Math.min(n12, n14), Math.min(n16, n18)) + tileY;
            bottom = Math.max(Math.max(n12, n14), Math.max(n16, n18)) + tileY;
        }
        bounds.set(left, top, right, bottom);
    }

    @Override
    public final void drawableStateChanged() {
        // Each drawable-state change paints the view background light gray before the superclass
        // updates its drawables.
        this.setBackgroundColor(Color.LTGRAY);
        super.drawableStateChanged();
    }

    /**
     * Accepts or rolls back the new center per axis. The bounds become the union of MapMath's
     * limits and the screen corners, so minLonBound < topLeftLon holds exactly when the screen's
     * west edge is still east of limitWest. An axis moving toward a limit it hasn't reached stores
     * the new value in clampPoint; otherwise, including a zero delta, the center on that axis is
     * reset to clampPoint.
     */
    public final void clampCenter(float dx, float dy) {
        double topLeftLon = getLeftTopPoint().longitude;
        double topLeftLat = getLeftTopPoint().latitude;
        double rightBottomLon = getRightBottomPoint().longitude;
        double rightBottomLat = getRightBottomPoint().latitude;
        double limitWest = MapMath.minLongitude(zoom);
        double limitEast = MapMath.maxLongitude(zoom);
        double limitSouth = MapMath.minLatitude(zoom);
        double limitNorth = MapMath.maxLatitude(zoom);

        minLonBound = limitWest < topLeftLon ? limitWest : topLeftLon;
        maxLonBound = rightBottomLon < limitEast ? limitEast : rightBottomLon;
        minLatBound = limitSouth < rightBottomLat ? limitSouth : rightBottomLat;
        maxLatBound = topLeftLat < limitNorth ? limitNorth : topLeftLat;

        // Example: once the screen's west edge lies west of limitWest, a negative dx is refused
        // and longitude returns to the last accepted value.
        if (dx < 0.0f) {
            if (minLonBound < topLeftLon) {
                clampPoint.longitude = longitude;
            }
        } else if (dx > 0.0f && rightBottomLon < maxLonBound) {
            clampPoint.longitude = longitude;
        }

        longitude = clampPoint.longitude;

        // Latitude uses the opposite sign pairing: a positive dy is checked against the southern
        // limit and a negative dy against the northern one.
        if (dy > 0.0f) {
            if (minLatBound < rightBottomLat) {
                clampPoint.latitude = latitude;
            }
        } else if (dy < 0.0f && topLeftLat < maxLatBound) {
            clampPoint.latitude = latitude;
        }

        latitude = clampPoint.latitude;
    }

    /**
     * Anchors the powered-by bitmap to the bottom edge; a position other than the three named ones
     * falls back to bottom-right. poweredByBitmap is loaded in the first onLayout.
     */
    public final void drawLogo(Canvas canvas) {
        if (logoPosition == LogoPosition.POSITION_BOTTOMRIGHT) {
            canvas.drawBitmap(poweredByBitmap, this.getWidth() - poweredByBitmap.getWidth(), this.getHeight() - poweredByBitmap.getHeight(), (Paint) null);
        } else if (logoPosition == LogoPosition.POSITION_BOTTOMMIDDLE) {
            canvas.drawBitmap(poweredByBitmap, this.getWidth() / 2 - poweredByBitmap.getWidth() / 2, this.getHeight() - poweredByBitmap.getHeight(), (Paint) null);
        } else if (logoPosition == LogoPosition.POSITION_BOTTOMLEFT) {
            canvas.drawBitmap(poweredByBitmap, 0.0f, this.getHeight() - poweredByBitmap.getHeight(), (Paint) null);
        } else {
            canvas.drawBitmap(poweredByBitmap, this.getWidth() - poweredByBitmap.getWidth(), this.getHeight() - poweredByBitmap.getHeight(), (Paint) null);
        }
    }

    /**
     * Draws layers in list order, each inside its own save, rotate and restore about the map's
     * center point so rotations don't accumulate; a canvas state left saved by the renderer
     * (MapRenderer.canvasSaved) is restored first.
     */
    public final void drawLayers(Canvas canvas, RectF bounds) {
        int centerX = this.getCenterPointX();
        int centerY = this.getCenterPointY();
        if (canvas != null && MapRenderer.canvasSaved) {
            canvas.restore();
        }
        synchronized (this.overlayItems) {
            if (this.overlayItems.size() > 0) {
                canvas.save();
                canvas.rotate(rotate, centerX, centerY);
                if (this.overlayItems.get(0) == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }

        // An IndexOutOfBoundsException from fetching or drawing a layer is swallowed and the loop
        // moves on to the next index.
        for (int i = 0; i < layers.size(); i++) {
            try {
                Layer layer = (Layer) layers.get(i);
                canvas.save();
                canvas.rotate(rotate, centerX, centerY);
                layer.draw(canvas);
                canvas.restore();
            } catch (IndexOutOfBoundsException e) {
            }
        }

        synchronized (markerItems) {
            ArrayList keys = new ArrayList<>(markerItems.keySet());

            for (int i = 0; i < keys.size(); i++) {
                canvas.save();
                canvas.rotate(rotate, centerX, centerY);
                if (markerItems.get(keys.get(i)) != null) {
                    throw new ClassCastException();
                }
                canvas.restore();
            }
        }
    }

    public ArrayList<Object> getAllMarkerItem2() {
        ArrayList<Object> result;
        synchronized (this.markerItems) {
            Iterator iter = this.markerItems.keySet().iterator();
            result = new ArrayList<>();

            while (iter.hasNext()) {
                String key = (String) iter.next();
                if (this.markerItems.get(key) != null) {
                    throw new ClassCastException();
                }
                result.add(null);
            }
        }
        return result;
    }

    public AnimThread getAnimatedDraggingThread() {
        return this.animThread;
    }

    public int getBufferStep() {
        return MapRenderer.bufferStep;
    }

    /**
     * Renders the whole view into the capture canvas chosen by onLayout and returns the matching
     * bitmap; before the first layout with a positive size both are null and the result is null.
     */
    public Bitmap getCaptureImage() {
        Canvas canvas = captureCanvas;
        if (canvas != null) {
            this.draw(canvas);
        }
        Bitmap bitmap = captureBitmap;
        return bitmap == null ? null : bitmap;
    }

    public GeoPoint getCenterPoint() {
        return new GeoPoint(latitude, longitude);
    }

    public int getCenterPointX() {
        return this.getWidth() / 2;
    }

    /**
     * With a height of 800, mapPosition 1 puts the center at y = 600, otherwise at 400;
     * screenToGeo, the screen conversions and drawLayers follow it.
     */
    public int getCenterPointY() {
        if (mapPosition == 1) {
            return this.getHeight() * 3 / 4;
        }
        return this.getHeight() / 2;
    }

    public Bitmap getClusteringeIcon() {
        return clusteringIcon;
    }

    public Bitmap getDefaultIcon() {
        return defaultIcon;
    }

    public boolean getEnableClustering() {
        return clusteringEnabled;
    }

    public boolean getIsCompass() {
        return compassMode;
    }

    /**
     * True while a TrackingThread exists and hasn't been marked stopped; onScroll and
     * setTrackingMode(false) mark it stopped.
     */
    public boolean getIsTracking() {
        return trackingThread != null && !trackingThread.stopped;
    }

    public double getLatitude() {
        return latitude;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public GeoPoint getLeftTopPoint() {
        return screenToGeo(0.0f, 0.0f);
    }

    public GeoPoint getLocationPoint() {
        return new GeoPoint(locationLatitude, locationLongitude);
    }

    public double getLongitude() {
        return longitude;
    }

    public MapSource getMap() {
        return mapConfig;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * The maximum is fixed at 19, while the minimum below comes from mapConfig.minZoom as raised
     * by updateMaxZoom, so mapConfig must be loaded before either bound is used.
     */
    public int getMaximumShownMapZoom() {
        return 19;
    }

    public int getMinimumShownMapZoom() {
        return mapConfig.minZoom;
    }

    /**
     * Geographic point under the bottom-right pixel; with the map rotated this is that pixel's
     * location, not the corner of a north-aligned box.
     */
    public GeoPoint getRightBottomPoint() {
        return screenToGeo(getScreenWidth(), getScreenHeight());
    }

    public float getRotate() {
        return rotate;
    }

    @Override
    public float getRotateData() {
        return rotate;
    }

    public int getScreenHeight() {
        return this.getHeight();
    }

    public int getScreenWidth() {
        return this.getWidth();
    }

    public ArrayList<PlayerTask> getSlideTiles() {
        return slideTiles;
    }

    public int getSourceTileSize() {
        return 512;
    }

    /**
     * tileScale * 512 pixels, stretched for the fraction of zoom. Below .5 the tile grows by (1 +
     * frac): 15.3 gives 512 * 1.3 = 665.6. From .5 up getZoom has already rounded to the next
     * level, so it shrinks by (0.5 + frac / 2): 15.6 gives 512 * 0.8 = 409.6 at level 16. Just
     * below 15.5 the size is about 763 at level 15, close to 384 at level 16 at 15.5, so the
     * switch is nearly seamless.
     */
    public float getTileSize() {
        float size = tileScale * 512.0f;
        float currentZoom = zoom;
        float zoomFrac = currentZoom - (int) currentZoom;
        if (zoomFrac > 0.0f) {
            float base;
            if (zoomFrac < 0.5) {
                base = 1.0f;
            } else {
                zoomFrac /= 2.0f;
                base = 0.5f;
            }
            size *= zoomFrac + base;
        }
        return size;
    }

    public int getTileType() {
        return tileType;
    }

    public boolean getTrafficInfoActive() {
        return trafficInfoActive;
    }

    /**
     * Center's tile X at the rounded zoom; moveBy uses the double variants, the screen conversions
     * use the float ones.
     */
    public float getXTile() {
        return (float) TileMath.lonToTileX(this.longitude, getZoom());
    }

    public double getXTile_double() {
        return TileMath.lonToTileX(this.longitude, getZoom());
    }

    public float getYTile() {
        return (float) TileMath.latToTileY(this.latitude, getZoom());
    }

    public double getYTile_double() {
        return TileMath.latToTileY(this.latitude, getZoom());
    }

    /**
     * Rounding picks the tile level (15.5 gives 16); getZoomLevel and getZoom_Up round up instead
     * (15.1 gives 16).
     */
    public int getZoom() {
        return Math.round(zoom);
    }

    public int getZoomLevel() {
        return (int) Math.ceil(zoom);
    }

    public int getZoom_Up() {
        return (int) Math.ceil(zoom);
    }

    /**
     * Requests traffic data while traffic is on. At zoom 6 or below it clears the traffic markers
     * instead. A new rectangle is computed when zoom differs from the last request or the screen
     * has left the last rectangle; otherwise it returns early. The rectangle is then clipped to
     * fixed limits and fetched on a TileFetcher thread, or reported as a null result when
     * TileMath.authorized is false.
     */
    public final void refreshTraffic() {
        if (trafficInfoActive) {
            if (getZoom() > 6) {
                boolean flagsEnabled = FeatureFlags.enabled;
                GeoPoint topLeft = getLeftTopPoint();
                GeoPoint bottomRight = getRightBottomPoint();

                // trafficZoom is compared with the fractional zoom, so any change of zoom, however
                // small, forces a new rectangle.
                if (trafficZoom != zoom) {
                    // Widens the visible box by a fifth of its span on each side: a screen from
                    // latitude 10.0 to 9.0 becomes 10.2 to 8.8, and longitude is widened the same
                    // way.
                    trafficTopLeft = new GeoPoint(topLeft.latitude + (topLeft.latitude - bottomRight.latitude) / 5.0, topLeft.longitude - (bottomRight.longitude - topLeft.longitude) / 5.0);
                    trafficBottomRight = new GeoPoint(bottomRight.latitude - (topLeft.latitude - bottomRight.latitude) / 5.0, bottomRight.longitude + (bottomRight.longitude - topLeft.longitude) / 5.0);
                    trafficZoom = zoom;
                } else {
                    // the visible area is still inside the last requested area
                    if (topLeft.latitude <= trafficTopLeft.latitude && topLeft.longitude >= trafficTopLeft.longitude
                            && bottomRight.latitude >= trafficBottomRight.latitude && bottomRight.longitude <= trafficBottomRight.longitude) {
                        return;
                    }
                    trafficTopLeft = new GeoPoint(topLeft.latitude + (topLeft.latitude - bottomRight.latitude) / 5.0, topLeft.longitude - (bottomRight.longitude - topLeft.longitude) / 5.0);
                    trafficBottomRight = new GeoPoint(bottomRight.latitude - (topLeft.latitude - bottomRight.latitude) / 5.0, bottomRight.longitude + (bottomRight.longitude - topLeft.longitude) / 5.0);
                }

                // The request rectangle is clipped to fixed limits on its four sides before
                // fetching.
                if (trafficBottomRight.latitude < 33.18367780003911) {
                    trafficBottomRight.latitude = 33.18367780003911;
                }
                if (trafficBottomRight.longitude > 129.594863) {
                    trafficBottomRight.longitude = 129.594863;
                }
                if (trafficTopLeft.latitude > 38.245591) {
                    trafficTopLeft.latitude = 38.245591;
                }
                if (trafficTopLeft.longitude < 125.36728620529175) {
                    trafficTopLeft.longitude = 125.36728620529175;
                }

                System.currentTimeMillis();
                try {
                    double bottomLat = trafficBottomRight.latitude;
                    double leftLon = trafficTopLeft.longitude;
                    double topLat = trafficTopLeft.latitude;
                    double rightLon = trafficBottomRight.longitude;

                    final float currentZoom = getZoom();
                    final ConfigTree listener = new ConfigTree(this);

                    // Without completed authorization the listener receives null instead of a
                    // fetch; setSKTMapApiKey stores the key and starts auth.Callback while
                    // authorization is missing. Exceptions from this block are swallowed.
                    if (!TileMath.authorized) {
                        Log.e("SKT", "AppKey 가 올바르지 않거나 AppKey 인증결과가 오기 전에 호출되었습니다.");
                        listener.onResult(null);
                    } else {
                        new TileFetcher(bottomLat, leftLon, topLat, rightLon, currentZoom, listener).start();
                    }
                } catch (Exception ignored) {
                }
            } else {
                // At zoom 6 or below the traffic markers are removed rather than refreshed.
                clearTrafficCache();
            }
        }
    }

    /**
     * Converts a longitude to a screen X without rotation, unlike toScreenX: the tile-X offset
     * from the center tile times the tile size, plus the center X.
     */
    public final int lonToScreenX(double longitude, double latitude) {
        return (int) ((TileMath.lonToTileX(longitude, getZoom()) - this.getXTile()) * this.getTileSize() + this.getCenterPointX());
    }

    /**
     * Unrotated Y conversion; the tile-Y offset is negated when tileOrigin is 0 or less, the same
     * convention screenToGeo and moveBy follow.
     */
    public final int latToScreenY(double longitude, double latitude) {
        double tileY = TileMath.latToTileY(latitude, getZoom());
        double offset;
        int centerY;
        if (mapConfig != null && mapConfig.tileOrigin <= 0) {
            offset = -(tileY - this.getYTile()) * this.getTileSize();
            centerY = this.getCenterPointY();
        } else {
            offset = (tileY - this.getYTile()) * this.getTileSize();
            centerY = this.getCenterPointY();
        }
        return (int) (offset + centerY);
    }

    /**
     * Formats the target's tile coordinates to four decimals with Locale.US, so the text uses a
     * '.' that Float.parseFloat accepts whatever the device locale, then applies x cos - y sin to
     * the offset from the center tile. At rotate 0 with 512-pixel tiles on a 1080-pixel-wide view,
     * a point 0.5 tiles east of center lands at 540 + 256 = 796.
     */
    public final int toScreenX(double latitude, double longitude) {
        int centerX = this.getCenterPointX();
        Object[] args = new Object[1];
        double tileXValue = TileMath.lonToTileX(longitude, getZoom());
        double tileYValue = TileMath.latToTileY(latitude, getZoom());
        args[0] = tileXValue;
        float x = Float.parseFloat(String.format(Locale.US, "%.4f", args));
        float y = Float.parseFloat(String.format(Locale.US, "%.4f", Double.valueOf(tileYValue)));
        float rotated;
        float tileSize;

        // The Y offset is negated when tileOrigin is 0 or less, matching the sign screenToGeo
        // undoes.
        if (mapConfig != null && mapConfig.tileOrigin <= 0) {
            float tileX = x - getXTile();
            float tileY = -(y - getYTile());
            rotated = rotateCos * tileX - rotateSin * tileY;
            tileSize = this.getTileSize();
        } else {
            float tileX = x - getXTile();
            float tileY = y - getYTile();
            rotated = rotateCos * tileX - rotateSin * tileY;
            tileSize = this.getTileSize();
        }

        return (int) (tileSize * rotated + centerX);
    }

    /**
     * Forward rotation for Y: x sin + y cos. At rotate 90 (sin 1, cos 0) with 512-pixel tiles, a
     * point 0.5 tiles east of center lands 256 pixels below the center Y.
     */
    public final int toScreenY(double latitude, double longitude) {
        int centerY = this.getCenterPointY();
        Object[] args = new Object[1];
        double tileXValue = TileMath.lonToTileX(longitude, getZoom());
        double tileYValue = TileMath.latToTileY(latitude, getZoom());
        args[0] = tileXValue;
        float x = Float.parseFloat(String.format(Locale.US, "%.4f", args));
        float y = Float.parseFloat(String.format(Locale.US, "%.4f", Double.valueOf(tileYValue)));
        float rotated;
        float tileSize;

        if (mapConfig != null && mapConfig.tileOrigin <= 0) {
            float tileX = x - getXTile();
            float tileY = -(y - getYTile());
            float sinPart = rotateSin * tileX;
            rotated = rotateCos * tileY + sinPart;
            tileSize = this.getTileSize();
        } else {
            float tileX = x - getXTile();
            float tileY = y - getYTile();
            float sinPart = rotateSin * tileX;
            rotated = rotateCos * tileY + sinPart;
            tileSize = this.getTileSize();
        }

        return (int) (tileSize * rotated + centerY);
    }

    /**
     * Inverse of toScreenX and toScreenY: the pixel offset from the center point is rotated back
     * into tile units, added to the center tile (subtracted for Y when tileOrigin is 0 or less)
     * and converted with TileMath at the rounded zoom, so the center pixel maps back to the center
     * coordinate.
     */
    public final GeoPoint screenToGeo(float screenX, float screenY) {
        float relX = screenX - getCenterPointX();
        float relY = screenY - getCenterPointY();
        float tilesY = screenToTileY(relX, relY);
        float tilesX = screenToTileX(relX, relY);
        double latitude;
        double longitude;

        if (this.mapConfig != null && this.mapConfig.tileOrigin <= 0) {
            latitude = TileMath.tileYToLat(this.getYTile() - tilesY, this.getZoom());
            longitude = TileMath.tileXToLon(this.getXTile() + tilesX, this.getZoom());
        } else {
            latitude = TileMath.tileYToLat(this.getYTile() + tilesY, this.getZoom());
            longitude = TileMath.tileXToLon(this.getXTile() + tilesX, this.getZoom());
        }

        return new GeoPoint(latitude, longitude);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        this.setBackgroundColor(Color.LTGRAY);
        return super.onCreateDrawableState(extraSpace);
    }

    /**
     * Tears down in this order: sensor listener, thread pool (tasks already queued still run,
     * later submissions are discarded), animation and tracking flags, cache contents, then capture
     * and icon bitmaps. The icon bitmaps are recycled only in the branch where captureBitmap is
     * non-null, and an IllegalArgumentException anywhere in the block skips the remaining steps.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }
        try {
            if (this.executor != null) {
                ((ThreadPoolExecutor) this.executor.executor).shutdown();
                this.executor = null;
            }

            synchronized (this.overlayItems) {
                if (this.overlayItems.size() > 0) {
                    if (this.overlayItems.size() > 0) {
                        if (this.overlayItems.get(0) == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                    overlayItems.clear();
                }
            }

            // Setting stopped asks the animation and tracking threads to end; dropping the
            // references makes later calls such as setRotate and setZoomLevel see no animator.
            if (animThread != null) {
                animThread.stopped = true;
                this.animThread = null;
            }

            if (this.trackingThread != null && !this.trackingThread.stopped) {
                this.trackingThread.stopped = true;
                this.trackingThread.thread = null;
                this.trackingThread = null;
            }

            if (this.tileCache != null) {
                this.tileCache.clear();
            }

            if (this.landscapeBitmap != null) {
                this.landscapeBitmap.recycle();
                this.landscapeBitmap = null;
            }

            if (this.portraitBitmap != null) {
                this.portraitBitmap.recycle();
                this.portraitBitmap = null;
            }

            if (this.captureBitmap != null) {
                this.captureBitmap.recycle();
                this.defaultIcon.recycle();
                this.clusteringIcon.recycle();
                this.poweredByBitmap.recycle();
                this.captureCanvas = null;
                this.defaultIcon = null;
                this.poweredByBitmap = null;
                this.clusteringIcon = null;
                this.captureBitmap = null;
            }
            if (this.emptyTile != null) {
                this.emptyTile.recycle();
            }
            if (this.handler.hasMessages(1)) {
                this.handler.removeMessages(1);
            }
            this.context = null;
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * With userScrollZoomEnabled true, double-tap zoom is off, as are panning and pinching.
     * Otherwise, below zoom 19, it animates from the current center to the tapped point one level
     * closer, passing the current tile size and rotation to the animator, and reports the event
     * consumed.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        if (this.userScrollZoomEnabled) {
            return false;
        } else {
            if (this.getZoomLevel() < this.getMaximumShownMapZoom()) {
                GeoPoint point = this.screenToGeo(e.getX(), e.getY());
                this.getAnimatedDraggingThread().animateTo(
                        getLatitude(), getLongitude(),
                        point.latitude, point.longitude,
                        getZoom(), getZoom() + 1, (int) getTileSize(), getRotateData(), true);
            }
            return true;
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * Draws only while a foreground process (importance 100 is IMPORTANCE_FOREGROUND) lists this
     * package and the view isn't suspended; otherwise it sets redrawState 1 and keeps posting
     * invalidations without drawing. If the process query throws, the view counts as foreground
     * and suspended is cleared. Under viewportLock the state is copied into a DrawState,
     * MapRenderer draws the tiles, and the layers and logo follow.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Context appContext = this.context;
        boolean backgrounded;

        try {
            Iterator<ActivityManager.RunningAppProcessInfo> iter = ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningAppProcesses().iterator();
            backgrounded = true;

            while (iter.hasNext()) {
                ActivityManager.RunningAppProcessInfo processInfo = iter.next();

                if (processInfo.importance == 100) {
                    String[] pkgList = processInfo.pkgList;
                    for (String pkgName : pkgList) {
                        if (pkgName.equals(appContext.getPackageName())) {
                            backgrounded = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            this.suspended = false;
            backgrounded = false;
        }

        if (backgrounded || this.suspended) {
            this.redrawState = 1;
            this.postInvalidate();
        } else {
            // On the first frame back from the background one more redraw is requested and
            // redrawState becomes 2; the frame after that sets it to 0.
            if (this.redrawState == 1) {
                this.postInvalidate();
                this.redrawState = 2;
            } else {
                this.redrawState = 0;
            }

            // The renderer's size is refreshed from the view on each drawn frame.
            this.mapRenderer.width = this.getScreenWidth();
            this.mapRenderer.height = this.getScreenHeight();

            synchronized (this.viewportLock) {
                DrawState state = new DrawState();
                state.latitude = this.latitude;
                state.longitude = this.longitude;
                state.zoom = this.getZoom();
                state.zoomMode = this.zoomMode;
                state.rotate = this.rotate;
                state.baseZoom = this.baseZoom;
                state.centerX = this.getCenterPointX();
                state.centerY = this.getCenterPointY();
                state.tileSize = this.getTileSize();

                this.getSourceTileSize();
                RectF bounds = this.mapRenderer.draw(canvas, state);
                this.drawLayers(canvas, bounds);
                this.drawLogo(canvas);
            }
        }
    }

    /**
     * Starts a fling only with scroll animation on, a single pointer and an axis velocity of at
     * least 2000 px/s. Above 10000 px/s the duration is flingDuration times floor(velocity /
     * 10000): with 40 and 25000 px/s it becomes 80. A running fling thread is interrupted first,
     * and FlingRunnable receives the duration and per-axis steps.
     */
    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        if (this.scrollAnimation) {
            float distanceX = (start.getX() - end.getX()) / flingScale;
            float distanceY = (start.getY() - end.getY()) / flingScale;
            float absVelocityX = Math.abs(velocityX);
            float absVelocityY = Math.abs(velocityY);
            float maxVelocity = Math.max(absVelocityX, absVelocityY);
            int durationMs = flingDuration;

            if (maxVelocity > 10000.0F) {
                durationMs *= (int) (maxVelocity / 10000.0F);
            }

            if (!this.multiTouch && (absVelocityX >= 2000.0F || absVelocityY >= 2000.0F)) {
                if (this.flingThread != null && this.flingThread.isAlive()) {
                    this.flingInterrupted = true;
                    this.flingThread.interrupt();
                }

                // The swipe distance is flipped to agree in sign with the last ACTION_MOVE delta,
                // so the fling follows the finger's final direction.
                if (this.flingVelX > 0.0F && distanceX < 0.0F || this.flingVelX < 0.0F && distanceX > 0.0F) {
                    distanceX = (float) (distanceX * -1.0D);
                }

                if (this.flingVelY > 0.0F && distanceY < 0.0F || this.flingVelY < 0.0F && distanceY > 0.0F) {
                    distanceY = (float) (distanceY * -1.0D);
                }

                // Each step is the larger in magnitude of the last move delta divided by
                // flingScale / 2 (integer division, so 8 gives 4) and the scaled swipe distance:
                // with flingScale 8, a last delta of 30 px gives 7.5 and a 400 px swipe gives 50,
                // so the step is 50.
                float stepX = Math.abs(this.flingVelX / (flingScale / 2)) > Math.abs(distanceX) ? this.flingVelX / (flingScale / 2) : distanceX;
                float stepY = Math.abs(this.flingVelY / (flingScale / 2)) > Math.abs(distanceY) ? this.flingVelY / (flingScale / 2) : distanceY;

                this.flinging = true;
                this.flingThread = null;
                this.flingInterrupted = false;
                this.flingThread = new Thread(new FlingRunnable(this, durationMs, stepX, stepY));
                this.flingThread.start();
            }
        }

        return true;
    }

    /**
     * On the first changed layout the GL client version is set before setRenderer, as
     * GLSurfaceView requires, the asset bitmaps are loaded and the minimum zoom is recomputed from
     * the view size. right and bottom serve as width and height. A taller-than-wide size selects
     * the portrait capture bitmap, otherwise the landscape one; each is recreated, or rescaled
     * from its old content, only when its size changes.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            if (!this.renderInitialized) {
                this.renderInitialized = true;
                this.setEGLContextClientVersion(2);

                this.setRenderer(new GlRenderer());
                this.setRenderMode(RENDERMODE_WHEN_DIRTY);
                this.emptyTile = this.loadBitmap("empty.png");
                this.poweredByBitmap = this.loadBitmap("poweredby.png");
                this.clusteringIcon = this.loadBitmap("clustering.png");
                this.defaultIcon = this.loadBitmap("point.png");
                this.updateMaxZoom(right, bottom);
                this.postInvalidate();
            }

            if (right > 0 && bottom > 0) {
                if (right < bottom) {
                    // portrait capture bitmap
                    if (portraitLayoutWidth != right || portraitLayoutHeight != bottom) {
                        if (portraitBitmap != null) {
                            portraitBitmap = Bitmap.createScaledBitmap(portraitBitmap, right, bottom, true);
                        } else {
                            portraitBitmap = Bitmap.createBitmap(right, bottom, Bitmap.Config.ARGB_8888);
                        }
                        portraitCanvas = new Canvas(portraitBitmap);
                    }

                    if (portraitBitmap != null) {
                        portraitCanvas.save();
                        captureCanvas = portraitCanvas;
                        captureBitmap = portraitBitmap;
                    }

                    portraitLayoutWidth = right;
                    portraitLayoutHeight = bottom;

                } else {
                    // landscape capture bitmap
                    if (landscapeLayoutWidth != right || landscapeLayoutHeight != bottom) {
                        if (landscapeBitmap != null) {
                            landscapeBitmap = Bitmap.createScaledBitmap(landscapeBitmap, right, bottom, true);
                        } else {
                            landscapeBitmap = Bitmap.createBitmap(right, bottom, Bitmap.Config.ARGB_8888);
                        }
                        landscapeCanvas = new Canvas(landscapeBitmap);
                    }

                    if (landscapeBitmap != null) {
                        landscapeCanvas.save();
                        captureCanvas = landscapeCanvas;
                        captureBitmap = landscapeBitmap;
                    }

                    landscapeLayoutWidth = right;
                    landscapeLayoutHeight = bottom;

                }

                this.postInvalidate();
            }

        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        PointF point = new PointF(event.getX(), event.getY());
        this.screenToGeo(point.x, point.y);
    }

    /**
     * Mode constants: Integer.MIN_VALUE is AT_MOST, 0 UNSPECIFIED, 1073741824 EXACTLY. An AT_MOST
     * height is kept at the largest seen, so after 1800 an offer of 1200 still measures 1800,
     * while an AT_MOST width takes the offered size each time; EXACTLY takes the spec size in both
     * dimensions.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // an unspecified mode keeps the raw spec value
        int height = heightMeasureSpec;
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != Integer.MIN_VALUE) {
            if (heightMode != 0) {
                if (heightMode != 1073741824) {
                    height = 0;
                } else {
                    height = View.MeasureSpec.getSize(heightMeasureSpec);
                }
            }
        } else if (this.maxMeasuredHeight <= View.MeasureSpec.getSize(heightMeasureSpec)) {
            height = View.MeasureSpec.getSize(heightMeasureSpec);
            this.maxMeasuredHeight = height;
        } else {
            height = this.maxMeasuredHeight;
        }

        int width = widthMeasureSpec;
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode != Integer.MIN_VALUE) {
            if (widthMode != 0) {
                if (widthMode != 1073741824) {
                    width = 0;
                } else {
                    width = View.MeasureSpec.getSize(widthMeasureSpec);
                }
            }
        } else {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        this.setMeasuredDimension(width, height);
    }

    /**
     * Pans only for a single finger (touchMode 1), outside a pinch and while userScrollZoomEnabled
     * is false. The arguments reduce to distanceX and distanceY, the scroll since the last
     * callback in pixels. A pan marks any active tracking stopped, which getIsTracking then
     * reports.
     */
    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
        if (!this.multiTouchHelper.zooming && this.touchMode == 1 && !this.userScrollZoomEnabled) {
            this.moveBy(end.getX() + distanceX - end.getX(), end.getY() + distanceY - end.getY());
            if (this.trackingThread != null && !this.trackingThread.stopped) {
                this.trackingThread.stopped = true;
                this.trackingThread.thread = null;
            }
        }
        return true;
    }

    /**
     * Acts only in compass mode. Accelerometer (type 1) and magnetic (type 2) readings are cloned
     * into accel and magnetic; once both exist the azimuth comes from the rotation matrix, is
     * converted to degrees in 0 to 360 and is shifted by 90 in landscape (orientation 2). Until
     * then the -1 sentinel skips the update.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (this.compassMode) {
            int sensorType = event.sensor.getType();
            float[] values = event.values;
            float[] inR = new float[9];
            float[] orientation = new float[]{-1.0f, -1.0F, -1.0F};

            if (sensorType == 1) {
                this.accel = values.clone();
            } else if (sensorType == 2) {
                this.magnetic = values.clone();
            }

            if (this.accel != null && this.magnetic != null) {
                SensorManager.getRotationMatrix(inR, null, this.accel, this.magnetic);
                SensorManager.getOrientation(inR, orientation);
                float degrees = (float) Math.toDegrees(orientation[0]);
                orientation[0] = degrees;
                if (degrees < 0.0F) {
                    orientation[0] = degrees + 360.0f;
                }

                if (this.getResources().getConfiguration().orientation == 2) {
                    orientation[0] += 90.0f;
                }
            }

            float azimuth = orientation[0];
            if (azimuth != -1.0F) {
                // The map turns to -azimuth only when the heading moved more than azimuthThreshold
                // degrees. If accel changed since the previous update the threshold returns to 10;
                // otherwise a change between the threshold and 20 raises it to diff + 1, so 14
                // degrees with threshold 10 gives 15 and smaller swings are ignored while the
                // device is still.
                if (angleDiff(lastAzimuth, azimuth) > azimuthThreshold) {
                    this.setRotate(-azimuth);
                    if (this.accel != null && this.prevAccel != null
                            && (Math.abs(this.accel[0] - this.prevAccel[0]) > 0.0F
                            || Math.abs(this.accel[1] - this.prevAccel[1]) > 0.0F
                            || Math.abs(this.accel[2] - this.prevAccel[2]) > 0.0F)) {
                        this.azimuthThreshold = 10;
                    } else {
                        float diff = angleDiff(lastAzimuth, azimuth);
                        if (diff < 20.0F && diff > azimuthThreshold) {
                            this.azimuthThreshold = (int) diff + 1;
                        }
                    }
                    this.lastAzimuth = azimuth;
                }
                // prevAccel takes the same array as accel; because each accelerometer event stores
                // a new clone, the comparison spans two accelerometer readings, while after a
                // magnetic-only event both refer to one array and show no change.
                this.prevAccel = this.accel;
            }
        }
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    /**
     * Delivers the tap that onSingleTapUp parked while a pinch had raised scrolling; either way it
     * returns false.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        if (!this.pendingTap) {
            return false;
        } else {
            if (this.pendingTap) {
                PointF tapPoint = new PointF(event.getX(), event.getY());
                this.routeLayer.onTap(tapPoint);
                this.pendingTap = false;
            }

            return false;
        }
    }

    /**
     * A tap arriving while scrolling is set clears the flag and is deferred to
     * onSingleTapConfirmed; otherwise the route layer receives the tap point at once.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        if (this.scrolling) {
            this.scrolling = false;
            this.pendingTap = true;
            return false;
        } else {
            this.pendingTap = false;
            PointF point = new PointF(event.getX(), event.getY());
            this.routeLayer.onTap(point);
            event.getX();
            event.getY();

            synchronized (this.markerItems) {
                ArrayList keys = new ArrayList<>(this.markerItems.keySet());
                int last = keys.size() - 1;
                if (last > -1) {
                    if (this.markerItems.get(keys.get(last)) == null) {
                        throw null;
                    }
                    throw new ClassCastException();
                }
                for (int i = keys.size() - 1; i > -1; i--) {
                    if (this.markerItems.get(keys.get(i)) != null) {
                        throw new ClassCastException();
                    }
                }
            }

            return true;
        }
    }

    /**
     * Action codes after masking with 0xff: 0 DOWN, 1 UP, 2 MOVE, 5 POINTER_DOWN, 6 POINTER_UP.
     * The first block updates touch mode, fling and rotation state; after it, if
     * MultiTouchHelper's reflective accessors are available, two-pointer events drive pinch zoom,
     * and the remaining events reach the GestureDetector.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction() & 0xff;
        if (action == 0) {
            this.multiTouch = false;
            this.touchMode = 1;
            PointF touchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
            this.screenToGeo(touchPoint.x, touchPoint.y);
            // While gestures are allowed the parent is asked not to intercept, so an enclosing
            // scrolling container doesn't take over a pan; ACTION_UP releases the request.
            if (!this.userScrollZoomEnabled) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }

            if (this.flingThread != null && this.flingThread.isAlive()) {
                this.flingInterrupted = true;
                this.flingThread.interrupt();
            }
        } else if (action == 1) {
            // A single-finger release (touchMode isn't 3) ends compass mode and animates the
            // rotation back to 0 unless setCompassModeFix(true) pinned it.
            if (this.touchMode != 3 && this.compassMode && !this.continueCompassMode) {
                this.compassMode = false;
                this.setRotate(0.0f);
            }

            this.touchMode = 0;
            PointF touchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
            this.screenToGeo(touchPoint.x, touchPoint.y);

            // With scroll animation on, a background task is started and the release time
            // recorded; otherwise traffic is refreshed straight away.
            if (scrollAnimation) {
                new Thread(new EnabledCapsuleMapper(this, 12)).start();
                lastTouchTime = System.currentTimeMillis();
            } else {
                this.refreshTraffic();
            }

            if (!userScrollZoomEnabled) {
                this.getParent().requestDisallowInterceptTouchEvent(false);
            }

            // The renderer's center and rounded zoom are updated only when one of them changed.
            MapRenderer renderer = this.mapRenderer;
            double currentLongitude = this.longitude;
            double currentLatitude = this.latitude;
            int currentZoom = this.getZoom();
            if (renderer.latitude != currentLatitude || renderer.longitude != currentLongitude || renderer.zoom != currentZoom) {
                renderer.latitude = currentLatitude;
                renderer.longitude = currentLongitude;
                renderer.zoom = currentZoom;
                if (!renderer.preloadDisabled) {
                    // reload only when the center leaves the inner part of the loaded area
                    boolean nearCenter = false;
                    // Near-center test compares the loaded viewport bounds directly with longitude
                    // and latitude: with bounds 0.3 wide and the center 0.05 west of their middle,
                    // 0.3 / 0.05 = 6, not under 3, so that axis needs no reload; a zero offset
                    // divides to infinity and also counts as near.
                    Viewport viewport = renderer.viewport;
                    if (viewport != null) {
                        RectF viewBounds = viewport.bounds;
                        float x = (float) currentLongitude;
                        float y = (float) currentLatitude;
                        if (viewBounds.contains(x, y)) {
                            float dx = viewBounds.centerX() - x;
                            float dy = viewBounds.centerY() - y;
                            nearCenter = !(viewBounds.width() / dx < 3.0F) && !(viewBounds.height() / dy < 3.0F);
                        }
                    }

                    if (!nearCenter) {
                        // A running loader is flagged cancelled and dropped before a loader for
                        // the new center starts.
                        TileLoader previous = renderer.tileLoader;
                        if (previous != null) {
                            previous.cancelled = true;
                            renderer.tileLoader = null;
                        }

                        Viewport newViewport = new Viewport();
                        TileLoader loader = new TileLoader(renderer, renderer, newViewport, renderer.latitude, renderer.longitude, renderer.zoom);
                        renderer.tileLoader = loader;
                        if (loader.thread == null) {
                            new Thread(loader).start();
                        }
                    }
                }
            }

            // lastX and lastY return to 0 so the next gesture's first move isn't measured against
            // this gesture's last position.
            this.lastX = 0.0f;
            this.lastY = 0.0f;
        } else if (action == 2) {
            // Skips the first move after a release, while lastX and lastY are still 0.
            if (this.lastX != 0.0F || this.lastY != 0.0F) {
                this.flingVelX = this.lastX - motionEvent.getX();
                this.flingVelY = this.lastY - motionEvent.getY();
            }

            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            // Two-finger rotation: the pointer-to-pointer angle from atan2, made relative to
            // startAngle and added to earlier rotation; start 30, now 50 and offset 10 give 30
            // degrees.
            if (this.rotateEnabled && motionEvent.getPointerCount() == 2) {
                double dx = motionEvent.getX(0) - motionEvent.getX(1);
                this.currentAngle = (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), dx));
                this.setRotateAngle(this.currentAngle - this.startAngle + this.angleOffset);
            }
        } else if (action == 5) {
            this.multiTouch = true;
            this.touchMode = 3;
            if (this.rotateEnabled && motionEvent.getPointerCount() == 2) {
                double dx = motionEvent.getX(0) - motionEvent.getX(1);
                this.startAngle = (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), dx));
            }
        } else if (action == 6) {
            // When a pointer lifts, this gesture's rotation is folded into angleOffset so the next
            // two-finger gesture continues from it.
            this.multiTouch = true;
            this.touchMode = 3;
            if (this.rotateEnabled && motionEvent.getPointerCount() == 2) {
                this.angleOffset = this.currentAngle - this.startAngle + this.angleOffset;
            }
        }

        // A new touch stops any running animation and clears zoomMode.
        if (motionEvent.getAction() == 0) {
            if (animThread != null) {
                animThread.stopped = true;
            }

            zoomMode = -1;
        }

        MultiTouchHelper helper = this.multiTouchHelper;
        // When helper.supported is false the pinch block is skipped and the event goes straight to
        // the GestureDetector.
        if (helper.supported) {
            int pointerAction;
            int pointerCount;
            try {
                pointerAction = motionEvent.getAction() & 0xff;
                pointerCount = (Integer) helper.getPointerCountMethod.invoke(motionEvent, (Object[]) null);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                this.gestureDetector.onTouchEvent(motionEvent);
                return true;
            }

            TMapView view = helper.mapView;
            try {
                // With fewer than two pointers, a pinch still marked as zooming is ended by
                // clampViewport.
                if (pointerCount < 2) {
                    if (helper.zooming) {
                        view.clampViewport();
                    }
                } else {
                    Float x0 = (Float) helper.getXMethod.invoke(motionEvent, 0);
                    Float x1 = (Float) helper.getXMethod.invoke(motionEvent, 1);
                    Float y0 = (Float) helper.getYMethod.invoke(motionEvent, 0);
                    Float y1 = (Float) helper.getYMethod.invoke(motionEvent, 1);
                    float dx = x1 - x0;
                    float dxSquared = (x1 - x0) * dx;
                    float dy = y1 - y0;
                    float distance = (float) Math.sqrt(com.samsung.android.rubin.sdk.module.fence.a_2.a(y1, y0, dy, dxSquared));
                    // scaleFactor is the current pointer distance over the distance recorded at
                    // POINTER_DOWN. On POINTER_DOWN baseZoom takes the current zoom and the event
                    // is consumed without reaching the GestureDetector; on POINTER_UP
                    // clampViewport ends the pinch; on MOVE during a pinch scaleZoom applies the
                    // factor. Other cases fall through to the detector.
                    float scaleFactor = distance / helper.startDistance;
                    if (pointerAction == 5) {
                        new PointF((x0.floatValue() + x1.floatValue()) / 2.0F, (y0.floatValue() + y1.floatValue()) / 2.0F);
                        view.baseZoom = view.zoom;
                        helper.startDistance = distance;
                        helper.zooming = true;
                        return true;
                    }

                    if (pointerAction == 6) {
                        if (helper.zooming) {
                            view.clampViewport();
                            helper.zooming = false;
                        }

                        return true;
                    }

                    if (helper.zooming && pointerAction == 2) {
                        view.scaleZoom(scaleFactor);
                        return true;
                    }
                }
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                // reflection failures fall through to the gesture detector
            }

            this.gestureDetector.onTouchEvent(motionEvent);
            return true;
        }

        this.gestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    /**
     * Decodes an asset and rescales it by scale, so a 40-pixel icon becomes 60 pixels at scale
     * 1.5.
     */
    public final Bitmap loadBitmap(String name) {
        AssetManager assets = this.getResources().getAssets();
        Bitmap bitmap = null;

        try {
            bitmap = BitmapFactory.decodeStream(assets.open(name, AssetManager.ACCESS_BUFFER));
        } catch (Exception e) {
        }

        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
    }

    /**
     * Shifts the center by a pixel delta under viewportLock: the delta is rotated into tile units,
     * added to the center's tile coordinates at the rounded zoom and converted back. With
     * tileOrigin 0 or less the Y delta is subtracted; otherwise both deltas are scaled by 1.25
     * first. clampCenter then receives the tile deltas to accept or undo each axis before a redraw
     * is posted.
     */
    public final void moveBy(float dx, float dy) {
        synchronized (this.viewportLock) {
            float tileY = screenToTileY(dx, dy);
            float tileX = screenToTileX(dx, dy);
            double newLatitude;
            double newLongitude;

            if (mapConfig != null && mapConfig.tileOrigin <= 0) {
                newLatitude = TileMath.tileYToLat(getYTile_double() - tileY, getZoom());
                newLongitude = TileMath.tileXToLon(getXTile_double() + tileX, getZoom());
            } else {
                newLatitude = TileMath.tileYToLat(tileY * 1.25 + getYTile_double(), getZoom());
                // tile x back to longitude: fraction of the world width mapped onto -180..180
                newLongitude = (tileX * 1.25 + getXTile_double()) / TileMath.tileCount(getZoom()) * 360.0 - 180.0;
            }

            this.longitude = newLongitude;
            this.latitude = newLatitude;
            this.clampCenter(tileX, tileY);
            this.postInvalidate();
        }
    }

    /**
     * Called when a pinch ends: clears scrolling and recomputes the bounds. If the whole screen
     * lies inside MapMath's limits, the bounds become those limits. Otherwise each bound is set to
     * the matching screen edge, since the expressions in both branches reduce to it: west - (west
     * - screenLeft) is screenLeft.
     */
    public final void clampViewport() {
        scrolling = false;

        double screenLeft = getLeftTopPoint().longitude;
        double screenTop = getLeftTopPoint().latitude;
        double screenRight = getRightBottomPoint().longitude;
        double screenBottom = getRightBottomPoint().latitude;

        double limitWest = MapMath.minLongitude(zoom);
        double limitEast = MapMath.maxLongitude(zoom);
        double limitSouth = MapMath.minLatitude(zoom);
        double limitNorth = MapMath.maxLatitude(zoom);

        if (limitWest < screenLeft && screenRight < limitEast && limitSouth < screenBottom && screenTop < limitNorth) {
            minLatBound = limitSouth;
            maxLatBound = limitNorth;
            minLonBound = limitWest;
            maxLonBound = limitEast;
        } else {
            double west = minLonBound;
            if (screenLeft < west) {
                minLonBound = west - (west - screenLeft);
            } else {
                minLonBound = screenLeft;
            }

            double south = minLatBound;
            if (screenBottom < south) {
                minLatBound = south - (south - screenBottom);
            } else {
                minLatBound = screenBottom;
            }

            double north = maxLatBound;
            if (north < screenTop) {
                maxLatBound = screenTop - north + north;
            } else {
                maxLatBound = screenTop;
            }

            double east = maxLonBound;
            if (east < screenRight) {
                maxLonBound = screenRight - east + east;
            } else {
                maxLonBound = screenRight;
            }
        }
    }

    /**
     * Turns the pinch ratio into a zoom change of 0.6 * log2(scaleFactor) added to baseZoom:
     * doubling the finger distance gives +0.6 (15 becomes 15.6), halving gives -0.6. Changes of
     * 0.02 or less are ignored, and results outside the range snap to 19 or to the minimum. It
     * also raises scrolling, which defers taps until clampViewport.
     */
    public final void scaleZoom(float scaleFactor) {
        scrolling = true;

        if (!userScrollZoomEnabled) {
            float zoomDelta = (float) (Math.log(scaleFactor) / Math.log(2.0) * 0.6);
            float tempZoom = baseZoom + zoomDelta;

            if (Math.abs(tempZoom - zoom) > 0.02) {
                if (tempZoom <= getMaximumShownMapZoom() && tempZoom >= getMinimumShownMapZoom()) {
                    setZoomClamped(tempZoom);
                } else if (tempZoom > getMaximumShownMapZoom()) {
                    setZoomClamped(getMaximumShownMapZoom());
                } else {
                    setZoomClamped(getMinimumShownMapZoom());
                }
            }
        }
    }

    /**
     * bufferStep is static on MapRenderer, so the value applies to every view in the process.
     */
    public void setBufferStep(int bufferStep) {
        MapRenderer.bufferStep = bufferStep;
    }

    public void setClusteringIcon(Bitmap clusteringIcon) {
        this.clusteringIcon = clusteringIcon;
    }

    /**
     * Turning compass mode on registers the accelerometer and magnetic listeners at rate 2
     * (SENSOR_DELAY_UI), and only when both sensors exist; turning it off unregisters each sensor
     * present and animates the rotation back to 0.
     */
    public void setCompassMode(boolean compassMode) {
        this.compassMode = compassMode;
        if (compassMode) {
            Sensor accelerometer = this.sensorManager.getDefaultSensor(1);
            Sensor magneticField = this.sensorManager.getDefaultSensor(2);
            if (accelerometer != null && magneticField != null) {
                this.sensorManager.registerListener(this, accelerometer, 2);
                this.sensorManager.registerListener(this, magneticField, 2);
            }

            this.getResources().getConfiguration();
        } else {
            Sensor accelerometer = this.sensorManager.getDefaultSensor(1);
            Sensor magneticField = this.sensorManager.getDefaultSensor(2);
            if (accelerometer != null) {
                this.sensorManager.unregisterListener(this, accelerometer);
            }

            if (magneticField != null) {
                this.sensorManager.unregisterListener(this, magneticField);
            }

            this.setRotate(0.0F);
        }
    }

    /**
     * Pins compass mode so finger releases don't end it. Unpinning unregisters the sensors and
     * clears compassMode but leaves the current rotation, unlike setCompassMode(false).
     */
    public void setCompassModeFix(boolean fixed) {
        this.setContinueCompassMode(fixed);
        if (fixed) {
            this.setCompassMode(true);
        } else {
            Sensor accelerometer = this.sensorManager.getDefaultSensor(1);
            Sensor magneticField = this.sensorManager.getDefaultSensor(2);
            if (accelerometer != null) {
                this.sensorManager.unregisterListener(this, accelerometer);
            }

            if (magneticField != null) {
                this.sensorManager.unregisterListener(this, magneticField);
            }
            this.compassMode = false;
        }
    }

    public void setDefaultIcon(Bitmap defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setEnableClustering(boolean enableClustering) {
        this.clusteringEnabled = enableClustering;
    }

    /**
     * Chooses between sslTileUrl and tileUrl: logs a warning when plain HTTP is chosen, sets
     * tileType back to 2, resets and clears the tile cache and reloads the config so new tiles
     * come from the chosen URL.
     */
    public void setHttpsMode(boolean httpsMode) {
        this.httpsMode = httpsMode;
        if (!httpsMode) {
            Log.w("SKT", "Android API 28 이상 단말기에서 Http 통신을 사용하면 지도가 표출되지 않을 수 있습니다.");
        }

        this.tileType = 2;

        this.tileCache.reset();

        this.tileCache.clear();

        this.reloadMapConfig();
        this.postInvalidate();
    }

    public void setIcon(Bitmap icon) {
        this.iconLayer.icon = icon;
    }

    public void setIconVisibility(boolean visible) {
        if (visible) {
            this.iconLayer.iconVisible = true;
            this.postInvalidate();
        } else {
            this.iconLayer.iconVisible = false;
            this.postInvalidate();
        }
    }

    public void setLanguage(int language) {
    }

    public void setMapPosition(int position) {
        mapPosition = position;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMarkerRotate(boolean rotate) {
    }

    public void setOnApiKeyListener(ApiKeyListener listener) {
    }

    public void setOnCalloutRightButtonClickListener(CalloutRightButtonClickListener listener) {
    }

    public void setOnClickListenerCallBack(PhPausableRunnable listener) {
    }

    public void setOnClickReverseLabelListener(RoutingChangeListener listener) {
    }

    public void setOnDisableScrollWithZoomLevelListener(WriteAdapter listener) {
    }

    public void setOnEnableScrollWithZoomLevelListener(CachingEnabledSupplier listener) {
    }

    public void setOnLongClickListenerCallback(TrackCompleteRunnable listener) {
    }

    public void setOnMarkerClickEvent(MarkerClickListener listener) {
    }

    public void setPOIRotate(boolean rotate) {
    }

    public void setPathRotate(boolean pathRotate) {
        this.pathLayer.rotate = pathRotate;
    }

    /**
     * Animates toward r only when the shortest turn exceeds 5 degrees; smaller requests leave the
     * rotation unchanged. From 350 to 10 the delta -340 yields candidates 20 and 340, so it turns;
     * from 0 to 3 the candidates are 3 and 357, so nothing happens. A new thread starts only when
     * the animator has none; otherwise just its target and frame counter are updated.
     */
    public void setRotate(float r) {
        float delta = r - this.rotate;
        if (Math.min(Math.abs((delta + 360.0F) % 360.0F), Math.abs((delta - 360.0F) % 360.0F)) > 5.0F) {
            AnimThread anim = this.animThread;
            if (anim != null) {
                anim.rotateFrame = 0;
                anim.targetRotate = r;
                if (anim.thread == null) {
                    anim.stopped = true;
                    anim.zoomMode = -1;
                    new Thread(anim, "Animatable rotate").start();
                }
            }
        }
    }

    public void setRotateEnable(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    /**
     * Acts only while TileMath.authorized is false: stores the key in the static TileMath.apiKey
     * and starts auth.Callback with a MessageSupplier bound to this view; refreshTraffic returns
     * no data while authorized stays false.
     */
    public void setSKTMapApiKey(String apiKey) {
        if (!TileMath.authorized) {
            TileMath.apiKey = apiKey;
            MessageSupplier listener = new MessageSupplier(this, 17);
            boolean flagsEnabled = FeatureFlags.enabled;
            new auth.Callback(listener, 2).start();
        }
    }

    /**
     * A running fling is interrupted first. Mode 0 disables flings; modes 1, 2 and 3 enable them
     * with flingScale and flingDuration of 10/30, 8/40 and 5/50. Other values change nothing
     * beyond the interruption, and both values are static, so the last call across views wins.
     */
    public void setScrollAnimation(int mode) {
        if (this.flingThread != null && this.flingThread.isAlive()) {
            this.flingInterrupted = true;
            this.flingThread.interrupt();
        }

        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode == 3) {
                        flingScale = 5;
                        flingDuration = 50;
                        this.scrollAnimation = true;
                    }
                } else {
                    flingScale = 8;
                    flingDuration = 40;
                    this.scrollAnimation = true;
                }
            } else {
                flingScale = 10;
                flingDuration = 30;
                this.scrollAnimation = true;
            }
        } else {
            this.scrollAnimation = false;
        }
    }

    public void setSightVisible(boolean visible) {
        if (visible) {
            this.iconLayer.sightVisible = true;
            this.postInvalidate();
        } else {
            this.iconLayer.sightVisible = false;
            this.postInvalidate();
        }
    }

    /**
     * Turning slide mode on only requests a redraw; turning it off empties slideTiles.
     */
    public void setSlideMode(boolean slideMode) {
        if (slideMode) {
            this.postInvalidate();
        } else {
            this.slideTiles.clear();
        }
    }

    /**
     * Marks the renderer's background as no longer the default and recolours its fill paint; no
     * redraw is posted.
     */
    public void setTMapBackgroundColor(int color) {
        MapRenderer renderer = this.mapRenderer;
        renderer.defaultBackground = false;
        renderer.backgroundPaint.setColor(color);
    }

    public void setTMapLogoPosition(LogoPosition position) {
        if (position == null) {
            this.logoPosition = LogoPosition.POSITION_BOTTOMRIGHT;
        } else {
            this.logoPosition = position;
        }

        this.postInvalidate();
    }

    /**
     * Acts only while the current tileType isn't 2; it then stores the new type, resets and clears
     * the cache, reloads the config and redraws.
     */
    public void setTileType(int tileType) {
        if (this.tileType != 2) {
            this.tileType = tileType;

            this.tileCache.reset();

            this.tileCache.clear();

            this.reloadMapConfig();
            this.postInvalidate();
        }
    }

    /**
     * Starting tracking creates the TrackingThread on first use, resets its flags and starts a new
     * Thread running it, since thread was just set to null. Stopping marks it stopped, which
     * getIsTracking reports, and creates an instance if none existed.
     */
    public void setTrackingMode(boolean makeCenter) {
        if (makeCenter) {
            if (this.trackingThread == null) {
                this.trackingThread = new TrackingThread(this);
            }

            TrackingThread tracking = this.trackingThread;
            tracking.stopped = true;
            tracking.thread = null;
            tracking.stopped = false;
            if (tracking.thread == null) {
                new Thread(tracking).start();
            }
        } else {
            if (this.trackingThread == null) {
                this.trackingThread = new TrackingThread(this);
            }

            TrackingThread tracking = this.trackingThread;
            tracking.stopped = true;
            tracking.thread = null;
        }
    }

    /**
     * Turning traffic on seeds the request rectangle and refreshes; while trafficZoom (0 after
     * construction or a switch-off) differs from zoom, refreshTraffic recomputes the rectangle
     * anyway. Turning it off forgets the rectangle and removes the traffic markers.
     */
    public void setTrafficInfoActive(boolean trafficActive) {
        trafficInfoActive = trafficActive;
        if (trafficActive) {
            GeoPoint topLeft = this.getLeftTopPoint();
            GeoPoint bottomRight = this.getRightBottomPoint();
            this.trafficTopLeft = new GeoPoint(topLeft.latitude + (topLeft.latitude - bottomRight.latitude) / 5.0D, topLeft.longitude - (bottomRight.longitude - topLeft.longitude) / 5.0D);
            this.trafficBottomRight = new GeoPoint(bottomRight.latitude - (topLeft.latitude - bottomRight.latitude) / 5.0D, bottomRight.longitude + (bottomRight.longitude - topLeft.longitude) / 5.0D);
            this.refreshTraffic();
        } else {
            this.trafficZoom = 0.0F;
            this.trafficTopLeft = null;
            this.trafficBottomRight = null;
            this.clearTrafficCache();
        }
    }

    public void setUserScrollZoomEnable(boolean enabled) {
        this.userScrollZoomEnabled = enabled;
    }

    /**
     * Applies a zoom within the minimum to 19 range without animation or redraw and stops any
     * running animation; values outside the range are ignored rather than clamped.
     */
    public void setZoom(float zoom) {
        if (zoom <= (float) this.getMaximumShownMapZoom() && zoom >= (float) this.getMinimumShownMapZoom()) {
            if (this.animThread != null) {
                this.animThread.stopped = true;
            }

            this.zoom = zoom;
        }
    }

    /**
     * Clamps to the minimum to 19 range (22 becomes 19), sets zoomMode 0 and animates from the
     * current fractional zoom when an animator exists; without one it jumps and redraws.
     */
    public void setZoomLevel(int zoomLevel) {
        if (zoomLevel > this.getMaximumShownMapZoom()) {
            zoomLevel = this.getMaximumShownMapZoom();
        } else if (zoomLevel < this.getMinimumShownMapZoom()) {
            zoomLevel = this.getMinimumShownMapZoom();
        }

        this.zoomMode = 0;
        if (this.animThread != null) {
            this.getAnimatedDraggingThread().animateZoom(zoomLevel, this.zoom);
        } else {
            this.zoom = zoomLevel;
            this.postInvalidate();
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Removes traffic markers from markerLayer by probing keys made of "_traffic_" and an index
     * from 0 upward, stopping at the first missing index or at 20000. A gap ends the sweep: with
     * indices 0 to 4 and 6 present, index 6 stays. Each removal posts a redraw.
     */
    public final void clearTrafficCache() {
        int idx = 0;
        while (idx < 20000 && this.markerLayer.items.get("_traffic_" + idx) != null) {
            String key = com.samsung.android.rubin.sdk.module.fence.a_2.h(idx, "_traffic_");
            synchronized (this.markerLayer.items) {
                this.markerLayer.items.remove(key);
                this.postInvalidate();
                ++idx;
            }
        }
    }

    /**
     * Sets the rotation immediately, unlike setRotate, and caches its sine and cosine for the
     * conversions: 90 degrees gives a cosine of about 0 and a sine of 1.
     */
    public final void setRotateAngle(float angle) {
        this.rotate = angle;
        double rotateRadian = (float) Math.toRadians(angle);
        this.rotateCos = (float) Math.cos(rotateRadian);
        this.rotateSin = (float) Math.sin(rotateRadian);
        this.postInvalidate();
    }

    /**
     * Both branches set TileServer's static URL from httpsMode and load its config; mapConfig,
     * tileMath and the renderer's copies are then replaced together, so mapRenderer must already
     * exist.
     */
    public final void reloadMapConfig() {
        MapConfig config;

        if (tileType == 2) {
            if (httpsMode) {
                TileServer.setTileUrl(sslTileUrl);
            } else {
                TileServer.setTileUrl(tileUrl);
            }
            config = TileServer.getMapConfig();
        } else {
            if (httpsMode) {
                TileServer.setTileUrl(sslTileUrl);
            } else {
                TileServer.setTileUrl(tileUrl);
            }
            config = TileServer.getMapConfig();
        }

        this.mapConfig = config;
        TileMath math = this.tileMath = config.tileMath;
        MapRenderer renderer = this.mapRenderer;
        renderer.mapConfig = config;
        renderer.tileMath = math;
    }

    /**
     * Raises mapConfig.minZoom until 2^(minZoom - 2) tiles of tileScale * 512 pixels cover the
     * larger screen dimension. For 1080 x 2400 with tileScale 1.5 the tiles are 768 pixels, 1
     * across and 3 down; numTile 2 is under 3, so numTile becomes 4 and minZoom 4, and the loop
     * ends. If two tiles already cover the screen, minZoom keeps the config's value.
     */
    public final void updateMaxZoom(int width, int height) {
        int defaultTileSize = (int) (512 * tileScale);
        int widthTiles = width / defaultTileSize;
        int heightTiles = height / defaultTileSize;
        int numTile = (int) Math.pow(2.0, 1);

        // the minimum zoom grows until the tiles cover the screen
        int zoomLevel = 3;
        while (numTile < widthTiles || numTile < heightTiles) {
            numTile = (int) Math.pow(2.0, zoomLevel - 1);
            zoomLevel++;
            mapConfig.minZoom = zoomLevel;
        }
    }

    /**
     * Like setZoom but posts a redraw and leaves the animator running; scaleZoom calls it with
     * values already clamped to the range.
     */
    public final void setZoomClamped(float zoom) {
        if (zoom <= (float) this.getMaximumShownMapZoom() && zoom >= (float) this.getMinimumShownMapZoom()) {
            this.zoom = zoom;
            this.postInvalidate();
        }
    }

    static {
        // Fling defaults before any setScrollAnimation call; setInitMap replaces them with mode
        // 2's values.
        flingScale = 5;
        flingDuration = 60;
    }
}
