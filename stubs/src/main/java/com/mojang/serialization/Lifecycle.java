// Stand-in for DataFixerUpper: com.mojang.serialization.Lifecycle.
package com.mojang.serialization;

public class Lifecycle {
}
