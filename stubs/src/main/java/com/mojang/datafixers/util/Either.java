// Stand-in for DataFixerUpper: com.mojang.datafixers.util.Either.
package com.mojang.datafixers.util;

public class Either {
}
