// Stand-in for a download engine type passed to ResumeAllTask: the engine itself cannot be had here.
package com.ss.android.socialbase.paidownloader.g;

public class a_2 {
}
