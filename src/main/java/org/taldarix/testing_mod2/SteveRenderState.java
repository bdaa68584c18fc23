/*
 * Adds nothing to class_10034; it only gives SteveEntityRenderer a state type of its own.
 */
package org.taldarix.testing_mod2;

import net.minecraft.class_10034;

public class SteveRenderState extends class_10034 {
}
