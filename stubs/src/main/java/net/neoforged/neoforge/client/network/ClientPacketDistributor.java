// Stand-in for NeoForge: net.neoforged.neoforge.client.network.ClientPacketDistributor.
package net.neoforged.neoforge.client.network;

public class ClientPacketDistributor {
}
