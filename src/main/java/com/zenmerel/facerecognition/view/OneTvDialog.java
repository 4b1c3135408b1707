package com.zenmerel.facerecognition.view;

/**
 * 单按钮提示框：内容和底部按钮，点击底部按钮关闭（即不设监听的 OneOptionsFragment）
 */
public class OneTvDialog extends OneOptionsFragment {
}
