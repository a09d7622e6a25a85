// Stand-in for DataFixerUpper: com.mojang.datafixers.util.Pair.
package com.mojang.datafixers.util;

public class Pair {
}
