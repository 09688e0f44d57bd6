// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;

public interface LivingEntity extends Entity {
    Location getEyeLocation();

    double getHealth();

    void setHealth(double health);

    Player getKiller();

    AttributeInstance getAttribute(Attribute attribute);
}
