/* Stand-in for libmegjb.so, the native library of China Mobile's game billing SDK
 * (cmgame), which CmgameApplication loads. Nothing of it is called, so it is empty. */
