package com.daltazo.legion.ui.security;

//停某些操作的定时器
public class StopTimerEvent {
}
