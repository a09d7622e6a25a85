// Stand-in for Mojang logging: com.mojang.logging.LogUtils.
package com.mojang.logging;

public class LogUtils {
}
