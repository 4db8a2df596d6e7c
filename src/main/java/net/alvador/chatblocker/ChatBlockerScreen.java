/*
 * A settings screen, opened by the key binding and built from five buttons arranged around the
 * screen centre. Two toggle buttons flip the static flags of ChatBlocker, relabel themselves and
 * save at once. The other buttons print the blocked list to the local player, clear the whole
 * list, or close the screen. The title is drawn after the superclass render.
 */
package net.alvador.chatblocker;

import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5250;

public class ChatBlockerScreen extends class_437 {
    public ChatBlockerScreen() { 
        super(class_2561.method_43471("chatblocker.title")); 
    }

    /**
     * The label is the translated key followed by the translated on or off status, so the same
     * call serves both toggles before and after a click.
     */
    private class_2561 getToggleText(String key, boolean value) {
        String status = value ? "chatblocker.status.on" : "chatblocker.status.off";
        return class_2561.method_43471(key).method_10852(class_2561.method_43471(status));
    }

    @Override
    protected void method_25426() {
        // Half of field_22789 and half of field_22790 give the centre point. Left buttons span
        // x-155 to x-5 and right ones x+5 to x+155, leaving a 10-pixel gap, with rows at y-20 and
        // y.
        int x = this.field_22789 / 2;
        int y = this.field_22790 / 2;
        
        this.method_37063(class_4185.method_46430(getToggleText("chatblocker.hide_completely", ChatBlocker.hideCompletely), b -> {
            ChatBlocker.hideCompletely = !ChatBlocker.hideCompletely;
            // The label is rebuilt from the new value, so the button shows the current state
            // without the screen being reopened.
            b.method_25355(getToggleText("chatblocker.hide_completely", ChatBlocker.hideCompletely));
            ChatBlocker.saveConfig();
        }).method_46434(x - 155, y - 20, 150, 20).method_46431());

        this.method_37063(class_4185.method_46430(getToggleText("chatblocker.sounds", ChatBlocker.enableSounds), b -> {
            ChatBlocker.enableSounds = !ChatBlocker.enableSounds;
            b.method_25355(getToggleText("chatblocker.sounds", ChatBlocker.enableSounds));
            ChatBlocker.saveConfig();
        }).method_46434(x - 155, y, 150, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("chatblocker.view_players"), b -> {
            // When field_22787 or its field_1724 is missing, the click does nothing and the screen
            // stays open.
            if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                // Builds the same clickable text as /blocklist: a dash for an empty set, otherwise
                // comma-separated names that each run /unblockplayer.
                class_5250 playersFeedback = class_2561.method_43471("chatblocker.msg.list_players");
                if (ChatBlocker.blockedPlayers.isEmpty()) {
                    playersFeedback.method_27693("§c-");
                } else {
                    int index = 0;
                    for (String player : ChatBlocker.blockedPlayers) {
                        if (index > 0) playersFeedback.method_27693("§7, ");
                        class_5250 playerNode = class_2561.method_43470("§f" + player + " §c[❌]");
                        playerNode.method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11750, "/unblockplayer " + player))
                                .method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_43470("§aНажмите, чтобы разблокировать " + player))));
                        playersFeedback.method_10852(playerNode);
                        index++;
                    }
                }
                this.field_22787.field_1724.method_7353(playersFeedback, false);
                this.method_25419();
            }
        }).method_46434(x + 5, y - 20, 150, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("chatblocker.clear_all"), b -> {
            // Clearing is saved at once. The confirmation is skipped when there is no field_1724,
            // but the screen closes either way.
            ChatBlocker.blockedPlayers.clear();
            ChatBlocker.saveConfig();
            ChatBlocker.playSound();
            
            if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7353(class_2561.method_43471("chatblocker.msg.cleared"), false);
            }
            this.method_25419();
        }).method_46434(x + 5, y, 150, 20).method_46431());

        // A button 200 wide starting at x-100 is centred. At y+35 its top sits 15 pixels below the
        // bottom of the second row.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("chatblocker.btn_done"), b -> this.method_25419())
            .method_46434(x - 100, y + 35, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Drawn after the superclass render, centred horizontally at height 20.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
    }

    @Override
    public boolean method_25421() { return false; }
}
