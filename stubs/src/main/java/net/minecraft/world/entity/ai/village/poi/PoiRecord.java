// Stand-in for Minecraft: net.minecraft.world.entity.ai.village.poi.PoiRecord.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

/**
 * Ticket changes here mark nothing dirty, while Minecraft's record runs a save callback on each
 * change.
 */
public class PoiRecord {
    private final BlockPos pos;
    private final Holder<PoiType> poiType;
    private int freeTickets;

    public PoiRecord(BlockPos pos, Holder<PoiType> poiType) {
        this.pos = pos;
        this.poiType = poiType;
        this.freeTickets = poiType.value().maxTickets();
    }

    public BlockPos getPos() { return pos; }
    public Holder<PoiType> getPoiType() { return poiType; }
    public int getFreeTickets() { return freeTickets; }
    public boolean hasSpace() { return freeTickets > 0; }
    public boolean isOccupied() { return freeTickets != poiType.value().maxTickets(); }

    protected boolean acquireTicket() {
        if (freeTickets <= 0) {
            return false;
        }
        freeTickets--;
        return true;
    }

    protected boolean releaseTicket() {
        if (freeTickets >= poiType.value().maxTickets()) {
            return false;
        }
        freeTickets++;
        return true;
    }
}
