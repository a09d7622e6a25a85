// Stand-in for FML: net.neoforged.fml.common.EventBusSubscriber.
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
}
