/*
 * Event carrying no data; ChatFragment clears its transcript when one is posted.
 */
package com.sw.chatgpt.event

class RefreshChatEvent
