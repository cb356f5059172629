/*
 * Runnable that ends the whole process with exit status 0 when run.
 */
package com.zenbevio.exit;

final class ExitRunnable implements Runnable {

    @Override
    public void run() {
        //直接退出进程，0 表示正常退出
        System.exit(0);
    }

}
