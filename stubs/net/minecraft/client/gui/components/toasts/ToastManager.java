// Stand-in for the game's toasts: kept to be read, not shown.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

public class ToastManager {
    public final List<SystemToast> toasts = new ArrayList<>();
}
