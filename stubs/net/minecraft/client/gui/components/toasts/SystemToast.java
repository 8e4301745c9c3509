// Stand-in for the game's system toast: its title and message.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public record SystemToast(SystemToastId id, Component title, Component message) {

    public static void add(ToastManager manager, SystemToastId id, Component title, Component message) {
        manager.toasts.add(new SystemToast(id, title, message));
    }

    public enum SystemToastId { PERIODIC_NOTIFICATION }
}
