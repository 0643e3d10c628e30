/*
 * Listens on local UDP port 9999 for printer replies, parses each reply's hex-length-prefixed
 * fields into a PrinterDevice and reports it through a ScanCallback. search first tears down any
 * earlier scan by closing the shared socket and replacing the single-thread pool. It then queues a
 * task that binds the socket, publishes it in sendDs under the class lock and runs a fixed number
 * of receive attempts. Each source IP is handled at most once per scan, and onFinish runs when the
 * task ends, even if binding failed.
 */
package com.melbebex.www.jcprintersdk.util;

import com.melbebex.www.jcprintersdk.bean.PrinterDevice;
import com.melbebex.www.jcprintersdk.callback.ScanCallback;
import com.melbebex.www.jcprintersdk.PrinterLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Udp协议搜索设备
 */
public class UdpUtil {
    /**
     * One worker with an unbounded queue; tasks are only rejected once the pool is shut down, and
     * DiscardPolicy drops those silently.
     */
    private static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.DiscardPolicy());
    /**
     * Socket of the running scan, kept so the next search can close it and make its blocked
     * receive fail.
     */
    public static DatagramSocket sendDs = null;

    /**
     * 关闭之前的资源
     */
    private static void closePreviousResources() {
        if (sendDs != null) {
            sendDs.close();
        }
        // shutdownNow interrupts the running task, and a shut-down pool accepts no new work, so a
        // fresh pool replaces it.
        threadPool.shutdownNow();
        threadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.DiscardPolicy());
    }

    /**
     * 创建并绑定数据报套接字
     */
    private static DatagramSocket createAndBindDatagramSocket() throws SocketException {
        DatagramSocket socket = new DatagramSocket(null);
        // Reuse must be set before binding, which is why the socket is created unbound.
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(9999));
        return socket;
    }

    /**
     * 处理设备数据
     *
     * @param message  数据消息
     * @param ip       IP地址
     * @param callback 回调接口
     */
    private static void processDeviceData(String message, String ip, ScanCallback callback) {
        String name;
        int port;
        int hangingNum;
        try {
            // Chars 9-10 are the hex name length and the name starts at 11; e.g. length "05" makes
            // the name chars 11-15, then two chars are skipped, and the port length is read at
            // 18-19.
            int nameLength = Integer.parseInt(message.substring(9, 11), 16);
            name = message.substring(11, nameLength + 11);

            // Continuing the example, port length "04" reads the port from chars 20-23, so "2328"
            // gives 9000; the same pattern then yields the connection count.
            int portLength = Integer.parseInt(message.substring(11 + nameLength + 2, 11 + nameLength + 2 + 2), 16);
            port = Integer.parseInt(message.substring(11 + nameLength + 2 + 2, 11 + nameLength + 2 + 2 + portLength), 16);

            int hangingNumLength = Integer.parseInt(message.substring(11 + nameLength + 2 + 2 + portLength + 2, 11 + nameLength + 2 + 2 + portLength + 2 + 2), 16);
            hangingNum = Integer.parseInt(message.substring(11 + nameLength + 2 + 2 + portLength + 2 + 2, 11 + nameLength + 2 + 2 + portLength + 2 + 2 + hangingNumLength), 16);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            PrinterLog.log("UdpUtil", "search", "无法解析的数据   ip:" + ip);
            return;
        }

        PrinterDevice device = new PrinterDevice();
        device.setDeviceIp(ip);
        device.setDeviceName(name);
        device.port = port;
        device.connNum = hangingNum;
        device.setDeviceAddress(ip);
        PrinterLog.log("UdpUtil", "search", "回调ip:" + ip + "   connNum:" + device.connNum);
        callback.onScan(device);
    }

    /**
     * 处理接收到的数据报包
     *
     * @param packet   数据报包
     * @param callback 回调接口
     * @param ipList   已接收的IP地址列表
     */
    private static void processReceivedPacket(DatagramPacket packet, ScanCallback callback, List<String> ipList) {
        SocketAddress socketAddress = packet.getSocketAddress();
        if (socketAddress instanceof InetSocketAddress) {
            InetSocketAddress inetSocketAddress = (InetSocketAddress) socketAddress;
            // getHostString gives the literal address without a reverse DNS lookup.
            String ip = inetSocketAddress.getHostString();

            // The IP is recorded before parsing, so a first reply that fails to parse also blocks
            // later replies from that IP in this scan.
            if (!ipList.contains(ip)) {
                ipList.add(ip);
                // Only the received bytes are decoded, using the platform default charset.
                String message = new String(packet.getData(), 0, packet.getLength());
                PrinterLog.log("UdpUtil", "search", "--------------------------------" + message + "   ip:" + ip);
                processDeviceData(message, ip, callback);
            }
        }
    }

    /**
     * 搜索设备
     *
     * @param listener 回调接口
     * @param len      接收轮询标记
     */
    public static void search(final ScanCallback listener, final int len) {
        synchronized (UdpUtil.class) {
            closePreviousResources();
        }

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DatagramSocket socket = createAndBindDatagramSocket();
                    synchronized (UdpUtil.class) {
                        // If shutdownNow interrupted this task before it published the socket, no
                        // later search could close it, so it is closed here.
                        if (Thread.currentThread().isInterrupted()) {
                            socket.close();
                            return;
                        }
                        sendDs = socket;
                    }

                    List<String> ipList = new ArrayList<>();

                    receiveAndProcessPackets(socket, listener, len, ipList);
                } catch (SocketException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every exit path, including a failed bind.
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * 接收和处理数据包
     *
     * @param socket   数据报套接字
     * @param callback 回调接口
     * @param maxLen   最大接收次数
     * @param ipList   已接收的IP地址列表
     */
    private static void receiveAndProcessPackets(DatagramSocket socket, ScanCallback callback, int maxLen, List<String> ipList) throws SocketException {
        byte[] buf = new byte[80];
        DatagramPacket packet = new DatagramPacket(buf, buf.length);
        // Each receive waits at most 2 s, so len = 5 bounds a quiet scan at about 10 s.
        socket.setSoTimeout(2 * 1000);

        int count = 0;
        // every attempt counts, including timeouts
        while (count < maxLen) {
            count++;
            try {
                // A timeout throws SocketTimeoutException, an IOException, so it is caught and the
                // loop moves to the next attempt.
                socket.receive(packet);
                processReceivedPacket(packet, callback, ipList);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        socket.disconnect();
        // sendDs still refers to this socket; closing it again in closePreviousResources has no
        // further effect.
        socket.close();
    }
}
