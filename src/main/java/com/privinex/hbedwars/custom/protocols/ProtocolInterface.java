/*
 * Contract for a component started and stopped with the BedWars plugin instance.
 */
package com.privinex.hbedwars.custom.protocols;

import com.privinex.hbedwars.BedWars;

public interface ProtocolInterface {

    void start(BedWars plugin);

    void stop(BedWars plugin);

}
