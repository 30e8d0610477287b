package com.telrevex.office.event;

/**
 * Posted on EventBus when a job has left a file under FileUtil.getCreateFilePath(): the tasks tab
 * reloads its list.
 */
public class ShowFileListEvent {
}
