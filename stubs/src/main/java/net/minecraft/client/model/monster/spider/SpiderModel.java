// Stand-in for Minecraft: net.minecraft.client.model.monster.spider.SpiderModel.
package net.minecraft.client.model.monster.spider;

public class SpiderModel {
}
