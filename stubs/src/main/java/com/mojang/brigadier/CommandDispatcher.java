// Stand-in for Brigadier: com.mojang.brigadier.CommandDispatcher.
package com.mojang.brigadier;

public class CommandDispatcher {
}
