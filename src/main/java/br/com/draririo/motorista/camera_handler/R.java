package br.com.draririo.motorista.camera_handler;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int cameraAudio = 0x7d010000;

    public static final int cameraAudioBitRate = 0x7d010001;

    public static final int cameraAudioCodec = 0x7d010002;

    public static final int cameraAutoFocusMarker = 0x7d010003;

    public static final int cameraAutoFocusResetDelay = 0x7d010004;

    public static final int cameraDrawHardwareOverlays = 0x7d010005;

    public static final int cameraEngine = 0x7d010006;

    public static final int cameraExperimental = 0x7d010007;

    public static final int cameraFacing = 0x7d010008;

    public static final int cameraFilter = 0x7d010009;

    public static final int cameraFlash = 0x7d01000a;

    public static final int cameraFrameProcessingExecutors = 0x7d01000b;

    public static final int cameraFrameProcessingFormat = 0x7d01000c;

    public static final int cameraFrameProcessingMaxHeight = 0x7d01000d;

    public static final int cameraFrameProcessingMaxWidth = 0x7d01000e;

    public static final int cameraFrameProcessingPoolSize = 0x7d01000f;

    public static final int cameraGestureLongTap = 0x7d010010;

    public static final int cameraGesturePinch = 0x7d010011;

    public static final int cameraGestureScrollHorizontal = 0x7d010012;

    public static final int cameraGestureScrollVertical = 0x7d010013;

    public static final int cameraGestureTap = 0x7d010014;

    public static final int cameraGrid = 0x7d010015;

    public static final int cameraGridColor = 0x7d010016;

    public static final int cameraHdr = 0x7d010017;

    public static final int cameraMode = 0x7d010018;

    public static final int cameraPictureFormat = 0x7d010019;

    public static final int cameraPictureMetering = 0x7d01001a;

    public static final int cameraPictureSizeAspectRatio = 0x7d01001b;

    public static final int cameraPictureSizeBiggest = 0x7d01001c;

    public static final int cameraPictureSizeMaxArea = 0x7d01001d;

    public static final int cameraPictureSizeMaxHeight = 0x7d01001e;

    public static final int cameraPictureSizeMaxWidth = 0x7d01001f;

    public static final int cameraPictureSizeMinArea = 0x7d010020;

    public static final int cameraPictureSizeMinHeight = 0x7d010021;

    public static final int cameraPictureSizeMinWidth = 0x7d010022;

    public static final int cameraPictureSizeSmallest = 0x7d010023;

    public static final int cameraPictureSnapshotMetering = 0x7d010024;

    public static final int cameraPlaySounds = 0x7d010025;

    public static final int cameraPreview = 0x7d010026;

    public static final int cameraPreviewFrameRate = 0x7d010027;

    public static final int cameraPreviewFrameRateExact = 0x7d010028;

    public static final int cameraRequestPermissions = 0x7d010029;

    public static final int cameraSnapshotMaxHeight = 0x7d01002a;

    public static final int cameraSnapshotMaxWidth = 0x7d01002b;

    public static final int cameraUseDeviceOrientation = 0x7d01002c;

    public static final int cameraVideoBitRate = 0x7d01002d;

    public static final int cameraVideoCodec = 0x7d01002e;

    public static final int cameraVideoMaxDuration = 0x7d01002f;

    public static final int cameraVideoMaxSize = 0x7d010030;

    public static final int cameraVideoSizeAspectRatio = 0x7d010031;

    public static final int cameraVideoSizeBiggest = 0x7d010032;

    public static final int cameraVideoSizeMaxArea = 0x7d010033;

    public static final int cameraVideoSizeMaxHeight = 0x7d010034;

    public static final int cameraVideoSizeMaxWidth = 0x7d010035;

    public static final int cameraVideoSizeMinArea = 0x7d010036;

    public static final int cameraVideoSizeMinHeight = 0x7d010037;

    public static final int cameraVideoSizeMinWidth = 0x7d010038;

    public static final int cameraVideoSizeSmallest = 0x7d010039;

    public static final int cameraWhiteBalance = 0x7d01003a;

    public static final int implementationMode = 0x7d01003b;

    public static final int layout_drawOnPictureSnapshot = 0x7d01003c;

    public static final int layout_drawOnPreview = 0x7d01003d;

    public static final int layout_drawOnVideoSnapshot = 0x7d01003e;

    public static final int scaleType = 0x7d01003f;
  }

  public static final class color {
    private color() {}

    public static final int green_color_cards = 0x7d020000;
  }

  public static final class dimen {
    private dimen() {}

    public static final int take_button_elevation_camera_x = 0x7d030000;

    public static final int take_button_height_camera_x = 0x7d030001;

    public static final int take_button_marginBottom_camera_x = 0x7d030002;

    public static final int take_button_width_camera_x = 0x7d030003;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_blue_fill_continue_photo = 0x7d040000;

    public static final int bg_blue_line_border_another_other_photo = 0x7d040001;

    public static final int bg_color_cards_camera = 0x7d040002;

    public static final int btn_camera = 0x7d040003;

    public static final int camera_grad = 0x7d040004;

    public static final int cameraview_focus_marker_fill = 0x7d040005;

    public static final int cameraview_focus_marker_outline = 0x7d040006;

    public static final int ic_camera_retry = 0x7d040007;

    public static final int ic_check = 0x7d040008;

    public static final int ic_circle = 0x7d040009;

    public static final int ic_mask_licence = 0x7d04000a;

    public static final int ic_mask_rg = 0x7d04000b;

    public static final int mask_photo = 0x7d04000c;

    public static final int shape_button = 0x7d04000d;
  }

  public static final class id {
    private id() {}

    public static final int aac = 0x7d050000;

    public static final int aacEld = 0x7d050001;

    public static final int auto = 0x7d050002;

    public static final int autoFocus = 0x7d050003;

    public static final int back = 0x7d050004;

    public static final int btn_another = 0x7d050005;

    public static final int btn_bar_layout = 0x7d050006;

    public static final int btn_next_from_camera = 0x7d050007;

    public static final int cam_img_preview = 0x7d050008;

    public static final int camera1 = 0x7d050009;

    public static final int camera2 = 0x7d05000a;

    public static final int camera_capture_button = 0x7d05000b;

    public static final int camera_preview = 0x7d05000c;

    public static final int camera_toolbar_title = 0x7d05000d;

    public static final int cloudy = 0x7d05000e;

    public static final int compatible = 0x7d05000f;

    public static final int daylight = 0x7d050010;

    public static final int deviceDefault = 0x7d050011;

    public static final int dng = 0x7d050012;

    public static final int done_layout = 0x7d050013;

    public static final int draw3x3 = 0x7d050014;

    public static final int draw4x4 = 0x7d050015;

    public static final int drawPhi = 0x7d050016;

    public static final int exposureCorrection = 0x7d050017;

    public static final int fillCenter = 0x7d050018;

    public static final int fillEnd = 0x7d050019;

    public static final int fillStart = 0x7d05001a;

    public static final int filterControl1 = 0x7d05001b;

    public static final int filterControl2 = 0x7d05001c;

    public static final int fitCenter = 0x7d05001d;

    public static final int fitEnd = 0x7d05001e;

    public static final int fitStart = 0x7d05001f;

    public static final int fluorescent = 0x7d050020;

    public static final int focusMarkerContainer = 0x7d050021;

    public static final int focusMarkerFill = 0x7d050022;

    public static final int front = 0x7d050023;

    public static final int glSurface = 0x7d050024;

    public static final int gl_surface_view = 0x7d050025;

    public static final int h263 = 0x7d050026;

    public static final int h264 = 0x7d050027;

    public static final int heAac = 0x7d050028;

    public static final int imageViewPreview = 0x7d050029;

    public static final int imageViewPreviewCard = 0x7d05002a;

    public static final int img_back_cam = 0x7d05002b;

    public static final int img_confirm_cam = 0x7d05002c;

    public static final int img_retry_cam = 0x7d05002d;

    public static final int img_takepic_cam = 0x7d05002e;

    public static final int incandescent = 0x7d05002f;

    public static final int include_cam_toolbar = 0x7d050030;

    public static final int include_cam_toolbar_content = 0x7d050031;

    public static final int is_it_good = 0x7d050032;

    public static final int jpeg = 0x7d050033;

    public static final int mask_to_licence = 0x7d050034;

    public static final int mask_to_photo = 0x7d050035;

    public static final int mask_to_rg = 0x7d050036;

    public static final int mono = 0x7d050037;

    public static final int none = 0x7d050038;

    public static final int off = 0x7d050039;

    public static final int on = 0x7d05003a;

    public static final int performance = 0x7d05003b;

    public static final int picture = 0x7d05003c;

    public static final int stereo = 0x7d05003d;

    public static final int surface = 0x7d05003e;

    public static final int surface_view = 0x7d05003f;

    public static final int surface_view_root = 0x7d050040;

    public static final int takePicture = 0x7d050041;

    public static final int takePictureSnapshot = 0x7d050042;

    public static final int texture = 0x7d050043;

    public static final int texture_view = 0x7d050044;

    public static final int toolbar_camera_x_layout = 0x7d050045;

    public static final int torch = 0x7d050046;

    public static final int video = 0x7d050047;

    public static final int viewFinder = 0x7d050048;

    public static final int zoom = 0x7d050049;
  }

  public static final class layout {
    private layout() {}

    public static final int action_camera = 0x7d060000;

    public static final int activity_camera_handler = 0x7d060001;

    public static final int activity_camera_x = 0x7d060002;

    public static final int cameraview_gl_view = 0x7d060003;

    public static final int cameraview_layout_focus_marker = 0x7d060004;

    public static final int cameraview_surface_view = 0x7d060005;

    public static final int cameraview_texture_view = 0x7d060006;

    public static final int content_camera_toolbar = 0x7d060007;

    public static final int toolbar_camera_x = 0x7d060008;
  }

  public static final class string {
    private string() {}

    public static final int another_licence_picture = 0x7d070000;

    public static final int another_picture = 0x7d070001;

    public static final int button_camera_back = 0x7d070002;

    public static final int button_camera_ok = 0x7d070003;

    public static final int button_camera_take_picture = 0x7d070004;

    public static final int button_camera_take_picture_retry = 0x7d070005;

    public static final int camera = 0x7d070006;

    public static final int camera_name = 0x7d070007;

    public static final int cameraview_default_autofocus_marker = 0x7d070008;

    public static final int cameraview_filter_autofix = 0x7d070009;

    public static final int cameraview_filter_black_and_white = 0x7d07000a;

    public static final int cameraview_filter_brightness = 0x7d07000b;

    public static final int cameraview_filter_contrast = 0x7d07000c;

    public static final int cameraview_filter_cross_process = 0x7d07000d;

    public static final int cameraview_filter_documentary = 0x7d07000e;

    public static final int cameraview_filter_duotone = 0x7d07000f;

    public static final int cameraview_filter_fill_light = 0x7d070010;

    public static final int cameraview_filter_gamma = 0x7d070011;

    public static final int cameraview_filter_grain = 0x7d070012;

    public static final int cameraview_filter_grayscale = 0x7d070013;

    public static final int cameraview_filter_hue = 0x7d070014;

    public static final int cameraview_filter_invert_colors = 0x7d070015;

    public static final int cameraview_filter_lomoish = 0x7d070016;

    public static final int cameraview_filter_none = 0x7d070017;

    public static final int cameraview_filter_posterize = 0x7d070018;

    public static final int cameraview_filter_saturation = 0x7d070019;

    public static final int cameraview_filter_sepia = 0x7d07001a;

    public static final int cameraview_filter_sharpness = 0x7d07001b;

    public static final int cameraview_filter_temperature = 0x7d07001c;

    public static final int cameraview_filter_tint = 0x7d07001d;

    public static final int cameraview_filter_vignette = 0x7d07001e;

    public static final int continue_camera = 0x7d07001f;

    public static final int continue_flux_rg = 0x7d070020;

    public static final int file_name = 0x7d070021;

    public static final int file_name_concat = 0x7d070022;

    public static final int file_path = 0x7d070023;

    public static final int filename = 0x7d070024;

    public static final int is_it_good_label = 0x7d070025;

    public static final int mask = 0x7d070026;

    public static final int navigation = 0x7d070027;

    public static final int navigation_name = 0x7d070028;

    public static final int navigation_value = 0x7d070029;

    public static final int next = 0x7d07002a;

    public static final int origin_list = 0x7d07002b;

    public static final int take_photo_product_devolution = 0x7d07002c;

    public static final int timestampAPI = 0x7d07002d;

    public static final int value_one = 0x7d07002e;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CameraView = {
      0x7d010000, 0x7d010001, 0x7d010002, 0x7d010003,
      0x7d010004, 0x7d010005, 0x7d010006, 0x7d010007,
      0x7d010008, 0x7d010009, 0x7d01000a, 0x7d01000b,
      0x7d01000c, 0x7d01000d, 0x7d01000e, 0x7d01000f,
      0x7d010010, 0x7d010011, 0x7d010012, 0x7d010013,
      0x7d010014, 0x7d010015, 0x7d010016, 0x7d010017,
      0x7d010018, 0x7d010019, 0x7d01001a, 0x7d01001b,
      0x7d01001c, 0x7d01001d, 0x7d01001e, 0x7d01001f,
      0x7d010020, 0x7d010021, 0x7d010022, 0x7d010023,
      0x7d010024, 0x7d010025, 0x7d010026, 0x7d010027,
      0x7d010028, 0x7d010029, 0x7d01002a, 0x7d01002b,
      0x7d01002c, 0x7d01002d, 0x7d01002e, 0x7d01002f,
      0x7d010030, 0x7d010031, 0x7d010032, 0x7d010033,
      0x7d010034, 0x7d010035, 0x7d010036, 0x7d010037,
      0x7d010038, 0x7d010039, 0x7d01003a
    };

    public static final int CameraView_cameraAudio = 0;

    public static final int CameraView_cameraAudioBitRate = 1;

    public static final int CameraView_cameraAudioCodec = 2;

    public static final int CameraView_cameraAutoFocusMarker = 3;

    public static final int CameraView_cameraAutoFocusResetDelay = 4;

    public static final int CameraView_cameraDrawHardwareOverlays = 5;

    public static final int CameraView_cameraEngine = 6;

    public static final int CameraView_cameraExperimental = 7;

    public static final int CameraView_cameraFacing = 8;

    public static final int CameraView_cameraFilter = 9;

    public static final int CameraView_cameraFlash = 10;

    public static final int CameraView_cameraFrameProcessingExecutors = 11;

    public static final int CameraView_cameraFrameProcessingFormat = 12;

    public static final int CameraView_cameraFrameProcessingMaxHeight = 13;

    public static final int CameraView_cameraFrameProcessingMaxWidth = 14;

    public static final int CameraView_cameraFrameProcessingPoolSize = 15;

    public static final int CameraView_cameraGestureLongTap = 16;

    public static final int CameraView_cameraGesturePinch = 17;

    public static final int CameraView_cameraGestureScrollHorizontal = 18;

    public static final int CameraView_cameraGestureScrollVertical = 19;

    public static final int CameraView_cameraGestureTap = 20;

    public static final int CameraView_cameraGrid = 21;

    public static final int CameraView_cameraGridColor = 22;

    public static final int CameraView_cameraHdr = 23;

    public static final int CameraView_cameraMode = 24;

    public static final int CameraView_cameraPictureFormat = 25;

    public static final int CameraView_cameraPictureMetering = 26;

    public static final int CameraView_cameraPictureSizeAspectRatio = 27;

    public static final int CameraView_cameraPictureSizeBiggest = 28;

    public static final int CameraView_cameraPictureSizeMaxArea = 29;

    public static final int CameraView_cameraPictureSizeMaxHeight = 30;

    public static final int CameraView_cameraPictureSizeMaxWidth = 31;

    public static final int CameraView_cameraPictureSizeMinArea = 32;

    public static final int CameraView_cameraPictureSizeMinHeight = 33;

    public static final int CameraView_cameraPictureSizeMinWidth = 34;

    public static final int CameraView_cameraPictureSizeSmallest = 35;

    public static final int CameraView_cameraPictureSnapshotMetering = 36;

    public static final int CameraView_cameraPlaySounds = 37;

    public static final int CameraView_cameraPreview = 38;

    public static final int CameraView_cameraPreviewFrameRate = 39;

    public static final int CameraView_cameraPreviewFrameRateExact = 40;

    public static final int CameraView_cameraRequestPermissions = 41;

    public static final int CameraView_cameraSnapshotMaxHeight = 42;

    public static final int CameraView_cameraSnapshotMaxWidth = 43;

    public static final int CameraView_cameraUseDeviceOrientation = 44;

    public static final int CameraView_cameraVideoBitRate = 45;

    public static final int CameraView_cameraVideoCodec = 46;

    public static final int CameraView_cameraVideoMaxDuration = 47;

    public static final int CameraView_cameraVideoMaxSize = 48;

    public static final int CameraView_cameraVideoSizeAspectRatio = 49;

    public static final int CameraView_cameraVideoSizeBiggest = 50;

    public static final int CameraView_cameraVideoSizeMaxArea = 51;

    public static final int CameraView_cameraVideoSizeMaxHeight = 52;

    public static final int CameraView_cameraVideoSizeMaxWidth = 53;

    public static final int CameraView_cameraVideoSizeMinArea = 54;

    public static final int CameraView_cameraVideoSizeMinHeight = 55;

    public static final int CameraView_cameraVideoSizeMinWidth = 56;

    public static final int CameraView_cameraVideoSizeSmallest = 57;

    public static final int CameraView_cameraWhiteBalance = 58;

    public static final int[] CameraView_Layout = {
      0x7d01003c, 0x7d01003d, 0x7d01003e
    };

    public static final int CameraView_Layout_layout_drawOnPictureSnapshot = 0;

    public static final int CameraView_Layout_layout_drawOnPreview = 1;

    public static final int CameraView_Layout_layout_drawOnVideoSnapshot = 2;

    public static final int[] PreviewView = {
      0x7d01003b, 0x7d01003f
    };

    public static final int PreviewView_implementationMode = 0;

    public static final int PreviewView_scaleType = 1;
  }
}
