/*
 * Holds the three texture identifiers for the title screen background, logo and edition image, all
 * under the underworld namespace, as constants for other code to read.
 */
package com.zallerio.underworld.client.title;

import net.minecraft.resources.Identifier;

/**
 * 标题界面纹理资源引用
 */
public final class TitleTextures {

    // 背景图
    public static final Identifier BACKGROUND = Identifier.fromNamespaceAndPath(
            "underworld", "textures/gui/title/background.png");

    // Logo
    public static final Identifier LOGO = Identifier.fromNamespaceAndPath(
            "underworld", "textures/gui/title/underworld_logo.png");

    // Edition文字
    public static final Identifier EDITION = Identifier.fromNamespaceAndPath(
            "underworld", "textures/gui/title/edition.png");

    private TitleTextures() {
    } // 防止实例化
}
