/*
 * Enforces during-sleep rules and keeps each online player's stored sleep state in step with
 * whether they are actually in bed. init builds the rule list, and tick forwards per-level work to
 * the broadcast manager and then the night manager. playerTick runs updatePlayer for every online
 * player, which reads and writes the shared per-player runtime data and clears state and bed
 * position once the player is no longer sleeping.
 */
package com.zallerio.underworld.player.sleep;

import com.zallerio.underworld.core.SystemManager;
import com.zallerio.underworld.core.UnderworldSystem;
import com.zallerio.underworld.core.runtime.PlayerRuntimeData;
import com.zallerio.underworld.core.runtime.SleepState;
import com.zallerio.underworld.player.sleep.rule.SleepRuleManager;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class SleepStateSystem implements UnderworldSystem {

    private static final boolean DEBUG =

            false;

    @Override
    public void init(){

        SleepRuleManager.init();

    }

    @Override
    public void tick(ServerLevel level){

        SleepBroadcastManager.tick(level);
        SleepNightManager.tick(level);

    }

    @Override
    public void playerTick(MinecraftServer server){

        for(ServerPlayer player : server.getPlayerList().getPlayers()){

            updatePlayer(player);

        }

    }

    private void updatePlayer(ServerPlayer player){

        // Without a runtime manager or player data, the player is left untouched for this call.
        if(SystemManager.getRuntimeManager()==null){

            return;

        }

        PlayerRuntimeData data = SystemManager.getRuntimeManager().getPlayerData(player);

        if(data==null){

            return;

        }

        if(player.isSleeping()){

            SleepResult ruleResult = SleepRuleManager.checkDuringSleep(player);

            // A failing rule stops the sleep and returns early, so the state branches below do not
            // run on this call.
            if(!ruleResult.allowed()){

                player.stopSleepInBed(false,false);

                SleepManager.leaveSleep(player);

                // Rules may fail without a message; only a non-null message is shown.
                if(ruleResult.message()!=null){

                    player.sendOverlayMessage(ruleResult.message());

                }

                return;

            }

        }

        // While waiting or sleeping for the night, nothing changes as long as the player stays in
        // bed; leaving clears the state and bed position.
        if(data.getSleepState()== SleepState.NIGHT_WAITING){

            if(player.isSleeping()){

                return;

            }

            data.setSleepState(SleepState.NONE);

            data.setSleepBedPos(null);

            return;

        }

        if(data.getSleepState()== SleepState.NIGHT_SLEEPING){

            if(player.isSleeping()){

                return;

            }

            data.setSleepState(SleepState.NONE);

            data.setSleepBedPos(null);

            // Only the night-sleeping branch also releases the night sleep lock.
            data.setNightSleepLock(false);

            return;

        }

        // Only overworld sleeping counts as recovering, so a RECOVERING player found sleeping in
        // another dimension is reset to NONE below.
        boolean recovering =

                player.level().dimension()==Level.OVERWORLD
                        &&

                        player.isSleeping();

        if(recovering){

            if(data.getSleepState()!=SleepState.RECOVERING){



            }

            data.setSleepState(
                    SleepState.RECOVERING
            );

        }else if(data.getSleepState()==SleepState.RECOVERING){

            data.setSleepState(SleepState.NONE);

            data.setSleepBedPos(null);

        }

    }

}
