// Stand-in for Blaze3D: com.mojang.blaze3d.vertex.VertexFormat.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode {
        /**
         * Only QUADS exists in this stub; Blaze3D's Mode also has other drawing modes.
         */
        QUADS
    }

    public enum IndexType {
        SHORT, INT
    }
}
