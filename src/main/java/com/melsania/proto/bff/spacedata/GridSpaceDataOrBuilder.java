/*
 * Read-only view shared by the GridSpaceData message and its builder. It exposes the grid title,
 * column number, more-items URL and a nested SpaceDataCommons beside the generic reflective
 * accessors of MessageOrBuilder.
 */
package com.melsania.proto.bff.spacedata;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.melsania.ui.model.base.SpaceDataCommonsOrBuilder;
import com.norbelor.media.internal.obf.base.SpaceDataCommons;

import java.util.List;
import java.util.Map;

public interface GridSpaceDataOrBuilder extends MessageOrBuilder {
    int getColumnNumber();

    @Override
    Message getDefaultInstanceForType();

    MessageLite getDefaultInstanceForTypeLite();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor fieldDescriptor);

    String getGridTitle();

    /**
     * Returns the title's UTF-8 bytes, for when the raw encoded form is needed without decoding.
     */
    ByteString getGridTitleBytes();

    String getInitializationErrorString();

    String getMoreGridItemsUrl();

    ByteString getMoreGridItemsUrlBytes();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneofDescriptor);

    Object getRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor fieldDescriptor);

    SpaceDataCommons getSpaceDataCommons();

    /**
     * Read-only view of the nested commons, which may be backed by a message or a builder.
     */
    SpaceDataCommonsOrBuilder getSpaceDataCommonsOrBuilder();

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor fieldDescriptor);

    boolean hasOneof(Descriptors.OneofDescriptor oneofDescriptor);

    /**
     * Tells an unset SpaceDataCommons apart from one set to its default, which getSpaceDataCommons
     * alone cannot show.
     */
    boolean hasSpaceDataCommons();

    @Override
    boolean isInitialized();

    List findInitializationErrors();

    @Override
    Map getAllFields();
}
