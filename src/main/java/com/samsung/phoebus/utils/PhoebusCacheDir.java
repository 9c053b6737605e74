package com.samsung.phoebus.utils;

import java.io.File;

/**
 * Returns the phoebus cache dir inside the application cache dir
 */
@Deprecated
public class PhoebusCacheDir
{
  public static File getDirectory()
  {
    // The directory is not created here; callers must create it before writing into it.
    return new File(GlobalConstant.getContext().getCacheDir(), "Phoebus/");
  }
}
