/*
 * Empty marker type implemented by the block and player owner records.
 */
package com.zallerio.underworld.process;

public interface ProcessOwner
{

}
