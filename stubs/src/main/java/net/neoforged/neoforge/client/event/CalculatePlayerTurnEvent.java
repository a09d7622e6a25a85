// Stand-in for NeoForge: net.neoforged.neoforge.client.event.CalculatePlayerTurnEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public class CalculatePlayerTurnEvent extends Event {
    private double mouseSensitivity;
    private boolean cinematicCameraEnabled;

    public CalculatePlayerTurnEvent(double mouseSensitivity, boolean cinematicCameraEnabled) {
        this.mouseSensitivity = mouseSensitivity;
        this.cinematicCameraEnabled = cinematicCameraEnabled;
    }

    public double getMouseSensitivity() {
        return mouseSensitivity;
    }

    public void setMouseSensitivity(double mouseSensitivity) {
        this.mouseSensitivity = mouseSensitivity;
    }

    public boolean getCinematicCameraEnabled() {
        return cinematicCameraEnabled;
    }
}
